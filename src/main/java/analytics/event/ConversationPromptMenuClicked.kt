/*
 * Reports opening the menu of a conversation prompt, identified by id, with a self flag alongside
 * group name and category.
 */
package analytics.event

import analytics.AnalyticsEvent
import analytics.BaseEvent

class ConversationPromptMenuClicked(
    private val groupName: String, private val categoryName: String,
    private val id: String, private val self: Boolean
) : BaseEvent() {
    private val title: String = AnalyticsEvent.CONVERSATION_PROMPT_MENU_CLICKED.title

    override fun eventParams(): HashMap<String, Any?> {

        // Only these four entries are sent; no screen or pack id is attached.
        return hashMapOf(
            "name" to groupName, "category" to categoryName,
            "id" to id, "self" to self
        )
    }

    override fun eventName(): String {
        return title
    }

}
