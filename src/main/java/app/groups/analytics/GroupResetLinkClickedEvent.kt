/*
 * Describes GROUP_RESET_LINK_CLICKED with the group id and the total count, both strings passed to
 * the map without conversion.
 */
package app.groups.analytics

import analytics.AnalyticsEvent
import analytics.BaseEvent

class GroupResetLinkClickedEvent(private val groupId: String, private val totalCount: String) : BaseEvent() {
    private val title = AnalyticsEvent.GROUP_RESET_LINK_CLICKED.title

    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf("group_id" to groupId, "total_count" to totalCount)
    }

    override fun eventName(): String = title
}
