/*
 * Builds the analytics event for opening a group feed. The name is fixed at construction, and
 * eventParams() reads the group id, member and total counts, badge and source screen from
 * GroupData on every call.
 */
package app.analytics

import analytics.AnalyticsEvent
import analytics.BaseEvent
import app.groups.analytics.GroupData

class GroupFeedOpenedEvent(
    private val groupData: GroupData,
) : BaseEvent() {
    private val title = AnalyticsEvent.GROUP_FEED_OPENED.title

    override fun eventParams(): HashMap<String, Any?> =
        hashMapOf(
            "group_id" to groupData.groupId,
            "member_count" to groupData.memberCount,
            "total_count" to groupData.totalCount,
            "badge" to groupData.badge,
            "from" to groupData.fromScreen
        )

    override fun eventName(): String = title
}
