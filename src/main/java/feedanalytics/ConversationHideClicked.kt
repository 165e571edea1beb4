package feedanalytics

import analytics.BaseEvent

/**
 * Sent when a conversation is hidden from its feed's menu: the conversation's section (pack) and
 * sub-section (group) titles and its ids.
 */
class ConversationHideClicked(
    private val groupName: String?,
    private val categoryName: String?,
    private val journalId: String?,
    private val conversationId: String?
) : BaseEvent() {
    override val eventName: String = "Conversation Hide Clicked"

    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
        "name" to groupName,
        "category" to categoryName,
        "journal_id" to journalId,
        "id" to conversationId
    )
}
