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
     * The subsection name uses the camelCase key "subSectionName". Because contentID is also a
     * key, each content id produces a different key set.
     */
    override fun eventParams(): HashMap<String, Any?>? {
        return hashMapOf(
            "subSectionName" to name,
            "index" to index,
            // the content id is sent as both key and value
            contentID to contentID
        )
    }

    override fun eventName(): String {
        return title
    }
}
