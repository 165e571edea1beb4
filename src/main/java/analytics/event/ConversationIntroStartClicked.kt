/*
 * Reports a tap on the start action of a conversation intro as a fixed title and a map of group
 * name, category and count.
 */
package analytics.event

import analytics.AnalyticsEvent
import analytics.BaseEvent

class ConversationIntroStartClicked(
    private val groupName: String, private val categoryName: String,
    private val count: Int

) : BaseEvent() {

    private val title: String = AnalyticsEvent.CONVERSATION_INTRO_START_CLICKED.title

    override fun eventParams(): HashMap<String, Any?> {

        return hashMapOf(
            "name" to groupName, "category" to categoryName,
            "count" to count
        )
    }

    override fun eventName(): String {
        return title
    }

}
