/*
 * Shared base for chat message events: a subclass names one ChatEvent, and this class turns it
 * into the event name and builds the parameter map.
 */
package app.analytics.events

import analytics.BaseEvent
import app.chat3.DirectMessageUtils

abstract class UserChatEvent(
    private val type: ChatType,
    private val navigatedFrom: String,
    private val userCount: Int,
    private val userId: List<String>,
    private val threadedMessage: Boolean
) : BaseEvent() {

    /**
     * Called each time eventName runs, so a subclass must return a fixed ChatEvent for its name to
     * stay stable.
     */
    abstract fun getEventType(): ChatEvent

    override fun eventName(): String = getEventType().eventName

    /**
     * The list of user ids is sent as one value built by DirectMessageUtils.joinUserIds.
     */
    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf(
            "type" to type.chatType,
            "navigated_from" to navigatedFrom,
            "user_count" to userCount,
            "user_id" to DirectMessageUtils.joinUserIds(userId),
            "threaded_message" to threadedMessage
        )
    }
}
