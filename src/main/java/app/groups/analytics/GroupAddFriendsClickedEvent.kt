/*
 * Describes GROUP_ADD_FRIENDS_CLICKED; the title is read once when the object is built, and each
 * eventParams call returns a new map of total count and group id.
 */
package app.groups.analytics

import analytics.AnalyticsEvent
import analytics.BaseEvent

class GroupAddFriendsClickedEvent(private val groupId: String, private val totalCount: String) : BaseEvent() {
    private val title = AnalyticsEvent.GROUP_ADD_FRIENDS_CLICKED.title

    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf("total_count" to totalCount, "group_id" to groupId)
    }

    override fun eventName(): String = title
}
