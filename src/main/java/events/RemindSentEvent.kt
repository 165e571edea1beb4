/*
 * Names the conversation by group and category, with its member count, card number, the reminded
 * user and the date string.
 */
package events

import analytics.AnalyticsEvent
import analytics.BaseEvent

/** A member of a conversation was reminded to answer its card. */
class RemindSentEvent(
    private val groupName: String,
    private val categoryName: String,
    private val memberCount: Int,
    private val cardNumber: String,
    private val remindedUserId: String?,
    private val date: String
) : BaseEvent() {
    /**
     * Always the reminder-sent title.
     */
    override val eventName: String = AnalyticsEvent.CONVERSATION_REMINDER_SENT.title
    /**
     * The key count carries memberCount; a null remindedUserId is sent as a null entry.
     */
    override val eventParams: HashMap<String, Any?>
        get() = hashMapOf(
            "name" to groupName, "category" to categoryName, "count" to memberCount,
            "card_number" to cardNumber, "reminded_user_id" to remindedUserId, "date" to date
        )
}
