/*
 * Reports opening the chat selection screen with three chat counts, sent as given, with no check
 * that read and unread add up to the active count.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import analytics.BaseEvent

data class ChatSelectionScreenOpenedEvent(
    private val navigatedFrom: String,
    private val activeChatCount: Int,
    private val unreadActiveChatCount: Int,
    private val readActiveChatCount: Int
) : BaseEvent() {
    /**
     * Keys are snake_case forms of the property names.
     */
    override val eventParams: HashMap<String, Any?>
        get() = hashMapOf(
            "navigated_from" to navigatedFrom,
            "active_chat_count" to activeChatCount,
            "read_active_chat_count" to readActiveChatCount,
            "unread_active_chat_count" to unreadActiveChatCount
        )
    override val eventName: String
        get() = AnalyticsEvent.CHAT_SELECTION_SCREEN_OPENED.title
}
