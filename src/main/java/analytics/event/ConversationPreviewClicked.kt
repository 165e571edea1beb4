/*
 * Reports a tap on a conversation preview, sending name, category and the released flag, with no
 * screen entry, unlike the pack and group events.
 */
package analytics.event

import analytics.AnalyticsEvent
import analytics.BaseEvent

class ConversationPreviewClicked(
    private val name: String, private val category: String,
    private val released: Boolean
) : BaseEvent() {
    private val title: String = AnalyticsEvent.CONVERSATION_PREVIEW_CLICKED.title
    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf(
            "name" to name, "category" to category,
            "released" to released
        )
    }

    override fun eventName(): String {
        return title
    }
}
