/*
 * Builds the MEMBERS_INFO_CLICKED analytics event from the group and category names, the total
 * count, and the joined and yet-to-join counts.
 */
package analytics.event

import analytics.AnalyticsEvent
import analytics.BaseEvent

class MembersInfoClickedEvent(groupName: String, categoryName: String, count: Int, joinedCount: Int, yetToJoinCount: Int) :
    BaseEvent() {
    private val group = groupName
    private val category = categoryName
    private val count = count
    private val joinedCount = joinedCount
    private val yetToJoinCount = yetToJoinCount
    private val title = AnalyticsEvent.MEMBERS_INFO_CLICKED.title
    /**
     * Each count goes under its own key as an Int. Unlike LeaveConversationClickedEvent, there is
     * no promptFilledCount entry, so the map has five entries.
     */
    override fun eventParams(): HashMap<String, Any> {
        return hashMapOf(
            "name" to group,
            "category" to category,
            "count" to count,
            "joinedCount" to joinedCount,
            "yetToJoinCount" to yetToJoinCount
        )
    }

    override fun eventName(): String {
        return title
    }


}
