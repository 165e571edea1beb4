/*
 * Reports feedback shared in a conversation group as a fixed title plus a flat map of group name,
 * category, count and rating.
 */
package analytics.event

import analytics.AnalyticsEvent
import analytics.BaseEvent

class ConversationFeedbackShared(
    private val groupName: String, private val categoryName: String,
    private val count: Int, private val rating: Int

) : BaseEvent() {

    private val title: String = AnalyticsEvent.CONVERSATION_FEEDBACK_SHARED.title

    override fun eventParams(): HashMap<String, Any?> {

        // groupName and categoryName are sent under the shorter keys "name" and "category", as in
        // the other conversation events.
        return hashMapOf(
            "name" to groupName, "category" to categoryName,
            "count" to count, "rating" to rating
        )
    }

    override fun eventName(): String {
        return title
    }

}
