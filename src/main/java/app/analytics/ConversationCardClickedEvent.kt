/*
 * Builds the analytics event for a conversation card click. Its name is the AnalyticsEvent title,
 * read once at construction, and eventParams() copies five GroupData fields on each call.
 */
package app.analytics

import analytics.AnalyticsEvent
import analytics.BaseEvent
import app.groups.analytics.GroupData

class ConversationCardClickedEvent(
    private val groupData: GroupData,
) : BaseEvent() {
    private val title = AnalyticsEvent.CONVERSATION_CARD_CLICKED.title

    override fun eventParams(): HashMap<String, Any?> =
        hashMapOf(
            "group_id" to groupData.groupId,
            "pack_id" to groupData.packId,
            "pack_name" to groupData.packName,
            "creator_user_id" to groupData.creatorUserId,
            "total_count" to groupData.totalCount,
        )

    override fun eventName(): String = title
}
