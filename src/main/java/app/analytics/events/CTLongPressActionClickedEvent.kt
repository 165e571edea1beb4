/*
 * Builds the analytics event for an action picked from a chat's long-press menu. It sends the four
 * keys that CTLongPressShownEvent sends, plus cta_label.
 */
package app.analytics.events

import analytics.BaseEvent
import app.chat3.DirectMessageUtils

data class CTLongPressActionClickedEvent(
    private val type: ChatType,
    private val navigatedFrom: String,
    private val userCount: Int,
    private val userId: List<String>,
    private val ctaLabel: String
) : BaseEvent() {

    override fun eventName(): String = ChatEvent.LONG_PRESS_ACTION_CLICKED.eventName

    /**
     * The user id list is reduced to one value by DirectMessageUtils.joinUserIds.
     */
    override fun eventParams(): HashMap<String, Any?> {
        // user_count is sent exactly as given and is not counted from userId, so the two can
        // disagree if the caller passes mismatched values.
        return hashMapOf(
            "type" to type.chatType,
            "navigated_from" to navigatedFrom,
            "user_count" to userCount,
            "user_id" to DirectMessageUtils.joinUserIds(userId),
            "cta_label" to ctaLabel
        )
    }

}
