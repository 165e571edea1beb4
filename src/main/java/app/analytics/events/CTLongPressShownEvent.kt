/*
 * Builds the event logged when the chat long-press menu appears, with chat type, origin screen,
 * user count and the joined user ids.
 */
package app.analytics.events

import analytics.BaseEvent
import app.chat3.DirectMessageUtils

data class CTLongPressShownEvent(
    private val type: ChatType,
    private val navigatedFrom: String,
    private val userCount: Int,
    private val userId: List<String>
) : BaseEvent() {

    override fun eventName(): String = ChatEvent.LONG_PRESS_SHOWN.eventName

    /**
     * Same keys as the long-press action event, without cta_label.
     */
    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf(
            "type" to type.chatType,
            "navigated_from" to navigatedFrom,
            "user_count" to userCount,
            "user_id" to DirectMessageUtils.joinUserIds(userId)
        )
    }
}
