/*
 * Builds the analytics event for going back from a conversation prompt. It sends the group,
 * category, count, id, reminded and friends-filled values.
 */
package app.analytics.events5

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

class ConversationPromptBackClickedEvent(
    private val groupName: String,
    private val categoryName: String,
    private val count: Int,
    private val id: String,
    private val reminded: Boolean,
    private val friendsFilled: Boolean
) : BaseEvent() {

    private val title = AnalyticsEvent.CONVERSATION_PROMPT_BACK_CLICKED.title

    /**
     * The screen entry is fixed to the conversation screen rather than passed in, so every
     * instance reports the same screen.
     */
    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
        "name" to groupName,
        "category" to categoryName,
        "count" to count,
        "id" to id,
        "reminded" to reminded,
        "friendsFilled" to friendsFilled,
        "screen" to Screen.CONVERSATION.screenName
    )

    override fun eventName(): String = title
}
