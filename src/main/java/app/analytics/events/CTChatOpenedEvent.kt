/*
 * Builds the chat-opened analytics event from a fixed ChatEvent name and eight parameters taken
 * straight from the constructor values.
 */
package app.analytics.events

import analytics.BaseEvent
import app.chat3.DirectMessageUtils

/**
 * Sent when a chat opens. The category comes from InboxFilter.category and the user ids from
 * DirectMessageUtils.joinUserIds.
 */
data class CTChatOpenedEvent(
    private val type: ChatType,
    private val category: InboxFilter,
    private val navigatedFrom: String,
    private val userCount: Int,
    private val userId: List<String>,
    private val isCommunityGuidelinesVisible: Boolean,
    private val position: Int?,
    private val state: String,
) : BaseEvent() {

    override fun eventName(): String = ChatEvent.CHAT_OPENED.eventName

    /**
     * A null position still adds the position key, with a null value. The chat type is sent as its
     * chatType field, not as the enum itself.
     */
    override fun eventParams(): HashMap<String, Any?> =
        hashMapOf(
            "type" to type.chatType,
            "category" to category.category,
            "navigated_from" to navigatedFrom,
            "user_count" to userCount,
            "user_id" to DirectMessageUtils.joinUserIds(userId),
            "position" to position,
            "dm_community_guidelines_visible" to isCommunityGuidelinesVisible,
            "chat_state" to state
        )
}
