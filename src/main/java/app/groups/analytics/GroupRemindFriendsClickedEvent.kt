/*
 * Describes GROUP_REMIND_FRIENDS_CLICKED, building a new two-entry map of group id and total count
 * on each eventParams call.
 */
package app.groups.analytics

import analytics.AnalyticsEvent
import analytics.BaseEvent

class GroupRemindFriendsClickedEvent(private val groupId: String, private val totalCount: String) : BaseEvent() {
    private val title = AnalyticsEvent.GROUP_REMIND_FRIENDS_CLICKED.title

    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf("group_id" to groupId, "total_count" to totalCount)
    }

    override fun eventName(): String = title
}
