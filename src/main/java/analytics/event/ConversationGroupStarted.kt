/*
 * Reports that a conversation group was started from a pack, sending its name, category, pack id
 * and released flag.
 */
package analytics.event

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

class ConversationGroupStarted(
    private val name: String, private val category: String,
    private val released: Boolean, private val packId: String
) : BaseEvent() {

    private val title: String = AnalyticsEvent.CONVERSATION_GROUP_STARTED.title

    override fun eventParams(): HashMap<String, Any?> {

        // screen is always the conversation screen's name rather than a constructor argument, so
        // this event cannot report any other screen.
        return hashMapOf(
            "name" to name, "category" to category,
            "packid" to packId, "released" to released,
            "screen" to Screen.CONVERSATION.screenName
        )
    }

    override fun eventName(): String {
        return title
    }
}
