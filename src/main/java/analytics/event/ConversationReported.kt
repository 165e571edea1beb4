/*
 * Builds the reported-conversation event from group name, category, an id and ofUserID, which is
 * sent under the key "of" with no screen entry.
 */
package analytics.event

import analytics.AnalyticsEvent
import analytics.BaseEvent

class ConversationReported(
    private val groupName: String, private val categoryName: String,
    private val id: String, private val ofUserID: String
) : BaseEvent() {

    private val title: String = AnalyticsEvent.CONVERSATION_REPORTED.title

    override fun eventParams(): HashMap<String, Any?> {

        return hashMapOf(
            "name" to groupName, "category" to categoryName,
            "id" to id, "of" to ofUserID
        )
    }

    override fun eventName(): String {
        return title
    }

}
