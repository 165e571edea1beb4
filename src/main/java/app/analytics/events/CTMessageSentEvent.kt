/*
 * Subclass of UserChatEvent that supplies only ChatEvent.MESSAGE_SENT; the parent builds the name
 * and all five parameters from the constructor values.
 */
package app.analytics.events

data class CTMessageSentEvent(
    private val type: ChatType,
    private val navigatedFrom: String,
    private val userCount: Int,
    private val userId: List<String>,
    private val threadedMessage: Boolean
) : UserChatEvent(type, navigatedFrom, userCount, userId, threadedMessage) {
    override fun getEventType(): ChatEvent = ChatEvent.MESSAGE_SENT
}
