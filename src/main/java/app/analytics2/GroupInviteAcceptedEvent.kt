/*
 * Describes the group-invite-accepted event: eventParams copies the group id and total count from
 * the given GroupData into a new map, and eventName returns its AnalyticsEvent title.
 */
package app.analytics2

import analytics.AnalyticsEvent
import analytics.BaseEvent
import app.groups.analytics.GroupData

class GroupInviteAcceptedEvent(
    private val groupData: GroupData,
) : BaseEvent() {

    private val title: String = AnalyticsEvent.GROUP_INVITE_ACCEPTED.title

    override fun eventParams(): HashMap<String, Any?> =
        hashMapOf(
            "group_id" to groupData.groupId,
            "total_count" to groupData.totalCount,
        )

    override fun eventName(): String = title
}
