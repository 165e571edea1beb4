/*
 * Records a conversation prompt being shared. It adds flags for whether a photo, a caption or an
 * edit was included, plus the pack and group identifiers.
 */
package app.analytics.events5

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

/**
 * groupName and groupID are separate values: the name goes under "name" and the identifier goes
 * under "groupID".
 */
class ConversationPromptSharedEvent(
    private val groupName: String,
    private val categoryName: String,
    private val count: Int,
    private val id: String,
    private val reminded: Boolean,
    private val friendsFilled: Boolean,
    private val photo: Boolean,
    private val caption: Boolean,
    private val edited: Boolean,
    private val packId: String,
    private val groupID: String
) : BaseEvent() {

    private val title = AnalyticsEvent.CONVERSATION_PROMPT_SHARED.title

    /**
     * Keys are sent exactly as written, in mixed styles such as "packid" and "groupID", so
     * renaming one changes the reported field.
     */
    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
        "name" to groupName,
        "category" to categoryName,
        "count" to count,
        "id" to id,
        "reminded" to reminded,
        "friendsFilled" to friendsFilled,
        "photo" to photo,
        "caption" to caption,
        "packid" to packId,
        "edited" to edited,
        "groupID" to groupID,
        "screen" to Screen.CONVERSATION.screenName
    )

    override fun eventName(): String = title
}
