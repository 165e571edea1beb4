package app.analytics.events3

import analytics.AnalyticsEvent
import analytics.BaseEvent

class ConversationNextButtonClickedEvent(
    private val name: String,
    private val index: Int,
    private val contentID: String
) : BaseEvent() {

    private val title = AnalyticsEvent.CONVERSATION_NEXT_BTN_CLICKED.title

    /**
     * The subsection name uses the camelCase key "subSectionName"; the content id goes under
     * "content_id".
     */
    override fun eventParams(): HashMap<String, Any?>? {
        return hashMapOf(
            "subSectionName" to name,
            "index" to index,
            "content_id" to contentID
        )
    }

    override fun eventName(): String {
        return title
    }
}
