/*
 * Describes a click that copies a group invite link as an analytics event carrying the group id
 * and a total count.
 */
package app.groups.analytics

import analytics.AnalyticsEvent
import analytics.BaseEvent

data class CTCopyGroupInviteLickClicked (
    private val groupId: String,
    private val totalCount: Int
) : BaseEvent() {

    override val eventName: String = AnalyticsEvent.COPY_GROUP_INVITE_LINK_CLICKED.title

    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
        "group_id" to groupId,
        "total_count" to totalCount
    )
}
