/*
 * Reports opening a past conversation, sending its group name, category and count, along with the
 * total and completed prompt counts.
 */
package analytics.event

import analytics.AnalyticsEvent
import analytics.BaseEvent

class PastConversationClicked(
    private val groupName: String, private val categoryName: String,
    private val count: Int, private val totalPrompts: Int,
    private val completedPrompts: Int

) : BaseEvent() {

    private val title: String = AnalyticsEvent.PAST_CONVERSATION_CLICKED.title

    override fun eventParams(): HashMap<String, Any?> {

        // The prompt keys are capitalised ("TotalPrompts", "CompletedPrompts"), unlike the
        // lowercase keys around them. Nothing checks that completedPrompts stays at or below
        // totalPrompts.
        return hashMapOf(
            "name" to groupName, "category" to categoryName,
            "count" to count, "TotalPrompts" to totalPrompts,
            "CompletedPrompts" to completedPrompts
        )
    }

    override fun eventName(): String {
        return title
    }

}
