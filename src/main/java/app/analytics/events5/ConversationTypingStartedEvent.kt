/*
 * Captures the moment typing starts in a conversation. It reports the same six conversation fields
 * as the other conversation events, plus a fixed screen name.
 */
package app.analytics.events5

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

class ConversationTypingStartedEvent(
    private val groupName: String,
    private val categoryName: String,
    private val count: Int,
    private val id: String,
    private val reminded: Boolean,
    private val friendsFilled: Boolean
) : BaseEvent() {

    /**
     * The title comes from the CONVERSATION_TYPING_STARTED entry at construction time, and
     * eventName returns it unchanged.
     */
    private val title = AnalyticsEvent.CONVERSATION_TYPING_STARTED.title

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
