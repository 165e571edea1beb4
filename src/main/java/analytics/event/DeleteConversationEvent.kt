/*
 * Describes the delete-conversation analytics event: eventName returns the
 * DELETE_CONVERSATION_CLICKED title and eventParams maps the group name, category and total count
 * plus separate joined, yet-to-join and prompt-filled counts.
 */
package analytics.event

import analytics.AnalyticsEvent
import analytics.BaseEvent

class DeleteConversationEvent(
        private val groupName: String,
        private val categoryName: String,
        private val count: Int,
        private val joinedCount: Int,
        private val yetToJoinCount: Int,
        private val promptFilledCount: Int
) : BaseEvent() {

    private val title: String = AnalyticsEvent.DELETE_CONVERSATION_CLICKED.title
    /**
     * Each count stays its own Int key; none are merged into a label.
     */
    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
            "name" to groupName,
            "category" to categoryName,
            "count" to count,
            "joinedCount" to joinedCount,
            "yetToJoinCount" to yetToJoinCount,
            "promptFilledCount" to promptFilledCount
    )

    override fun eventName(): String = title

}
