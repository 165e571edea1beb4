/*
 * Builds the LEAVE_CONVERSATION_CLICKED analytics event from the group and category names plus
 * four member counts, each sent unchanged under its own key.
 */
package analytics.event

import analytics.AnalyticsEvent
import analytics.BaseEvent

class LeaveConversationClickedEvent(
    groupName: String,
    categoryName: String,
    count: Int,
    joinedCount: Int,
    yetToJoinCount: Int,
    promptFilledCount: Int
) :
    BaseEvent() {
    private val group = groupName
    private val category = categoryName
    private val count = count
    private val joinedCount = joinedCount
    private val yetToJoinCount = yetToJoinCount
    private val promptFilledCount = promptFilledCount
    private val title = AnalyticsEvent.LEAVE_CONVERSATION_CLICKED.title
    /**
     * The four Int values are passed through as given. Nothing here requires joinedCount,
     * yetToJoinCount and promptFilledCount to add up to count or to be non-negative.
     */
    override fun eventParams(): HashMap<String, Any> {
        return hashMapOf(
            "name" to group,
            "category" to category,
            "count" to count,
            "joinedCount" to joinedCount,
            "yetToJoinCount" to yetToJoinCount,
            "promptFilledCount" to promptFilledCount
        )
    }

    override fun eventName(): String {
        return title
    }

}
