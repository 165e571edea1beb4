/*
 * Describes GROUP_INFO_CLICKED with a new map of total count and group id, using the same keys as
 * EditGroupInfoClickedEvent.
 */
package app.groups.analytics

import analytics.AnalyticsEvent
import analytics.BaseEvent

class GroupInfoClickedEvent(private val groupId: String, private val totalCount: String) : BaseEvent() {
    private val title = AnalyticsEvent.GROUP_INFO_CLICKED.title

    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf("total_count" to totalCount, "group_id" to groupId)
    }

    override fun eventName(): String = title
}
