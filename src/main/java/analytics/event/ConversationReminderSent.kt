/*
 * Reports a reminder sent within a conversation group, with sender and receiver ids alongside
 * group name, category, count and an id.
 */
package analytics.event

import analytics.AnalyticsEvent
import analytics.BaseEvent

class ConversationReminderSent(
    private val groupName: String, private val categoryName: String,
    private val count: Int, private val id: String, private val toID: String,
    private val fromID: String
) : BaseEvent() {

    private val title: String = AnalyticsEvent.CONVERSATION_REMINDER_SENT.title

    override fun eventParams(): HashMap<String, Any?> {

        // The constructor takes toID before fromID, but the map emits "from" before "to", so
        // callers passing arguments by position must give the recipient first.
        return hashMapOf(
            "name" to groupName, "category" to categoryName,
            "count" to count, "id" to id, "from" to fromID, "to" to toID
        )
    }

    override fun eventName(): String {
        return title
    }

}
