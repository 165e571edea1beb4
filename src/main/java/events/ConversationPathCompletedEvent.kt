/*
 * Describes the completed conversation by group and category names, a count and an id, and flags
 * whether a reminder or friends' answers were involved.
 */
package events

import analytics.BaseEvent

/**
 * Sent once per conversation prompt, the first time every required blank is answered.
 */
class ConversationPathCompletedEvent(
    private val groupName: String,
    private val categoryName: String,
    private val count: Int,
    private val id: String,
    private val reminded: Boolean,
    private val friendsFilled: Boolean
) : BaseEvent() {

    /**
     * The key friendsFilled is camelCase, unlike the snake_case keys of other events.
     */
    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
        "name" to groupName,
        "category" to categoryName,
        "count" to count,
        "id" to id,
        "reminded" to reminded,
        "friendsFilled" to friendsFilled
    )

    /**
     * The name is a literal string, not taken from AnalyticsEvent.
     */
    override fun eventName(): String = "Conversation Path Completed"
}
