/*
 * Builds the analytics event named by AnalyticsEvent.CONVERSATION_NEXT_CLICKED. Its parameters
 * repeat the conversation fields sent by the photo events, then add the step number, a screen name
 * and where the click happened.
 */
package app.analytics.events5

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

class ConversationNextClickedEvent(
    private val groupName: String,
    private val categoryName: String,
    private val count: Int,
    private val id: String,
    private val reminded: Boolean,
    private val friendsFilled: Boolean,
    private val location: NextLocation,
    private val currentStep: Int
) : BaseEvent() {
    private val title = AnalyticsEvent.CONVERSATION_NEXT_CLICKED.title
    override fun eventName(): String = title
    /**
     * The screen entry always comes from Screen.CONVERSATION, never from a constructor value.
     * location.pair() adds the key "location" with "keyboard", "cta" or "blank".
     */
    override fun eventParams(): HashMap<String, Any?> =
        hashMapOf(
            "name" to groupName,
            "category" to categoryName,
            "count" to count,
            "id" to id,
            "reminded" to reminded,
            "friendsFilled" to friendsFilled,
            "currentStep" to currentStep,
            "screen" to Screen.CONVERSATION.screenName,
            location.pair()
        )

    enum class NextLocation(val value: String) {
        KEYBOARD("keyboard"),
        CTA("cta"),
        BLANK("blank");

        fun pair(): Pair<String, String> = Pair(paramName(), value)
        fun paramName(): String = "location"
        fun value(): String = value
    }
}
