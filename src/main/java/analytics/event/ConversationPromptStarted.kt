/*
 * Reports that a prompt in a conversation group was started. It carries the group, pack and prompt
 * ids plus reminded and friendsFilled flags, always on the conversation screen.
 */
package analytics.event

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

class ConversationPromptStarted(
    private val groupName: String, private val categoryName: String,
    private val count: Int, private val id: String, private val reminded: Boolean,
    private val friendsFilled: Boolean,
    private val packId: String,
    private val groupID: String
) : BaseEvent() {

    private val title: String = AnalyticsEvent.CONVERSATION_PROMPT_STARTED.title

    override fun eventParams(): HashMap<String, Any?> {

        // Keys are sent exactly as written, so "packid", "friendsFilled" and "groupID" keep their
        // differing casing in the output; renaming one changes the reported parameter.
        return hashMapOf(
            "name" to groupName, "category" to categoryName,
            "count" to count, "id" to id,
            "reminded" to reminded, "packid" to packId,
            "friendsFilled" to friendsFilled,
            "groupID" to groupID,
            "screen" to Screen.CONVERSATION.screenName
        )
    }

    override fun eventName(): String {
        return title
    }

}
