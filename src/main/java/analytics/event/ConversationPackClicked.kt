/*
 * Reports a tap on a conversation pack, with the section it was in and its position, always
 * attributed to the conversation screen.
 */
package analytics.event

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

class ConversationPackClicked(
    private val name: String, private val released: String, private val packId: String,
    private val section: String, private val position: Int
) : BaseEvent() {
    private val title: String = AnalyticsEvent.CONVERSATION_PACK_CLICKED.title
    override fun eventParams(): HashMap<String, Any?> {
        // released arrives as a String here, while ConversationGroupStarted and
        // ConversationPreviewClicked pass it as a Boolean.
        return hashMapOf(
            "name" to name, "packid" to packId,
            "released" to released,
            "section" to section,
            "position" to position,
            "screen" to Screen.CONVERSATION.screenName
        )

    }

    override fun eventName(): String {
        return title
    }

}
