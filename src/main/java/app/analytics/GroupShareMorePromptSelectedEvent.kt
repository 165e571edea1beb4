/*
 * Builds the analytics event for picking a share-more prompt in a group. The name is fixed at
 * construction, while eventParams() reads the group id, prompt title, content id and total count
 * from GroupData when called.
 */
package app.analytics

import analytics.AnalyticsEvent
import analytics.BaseEvent
import app.groups.analytics.GroupData

class GroupShareMorePromptSelectedEvent(
    private val groupData: GroupData,
) : BaseEvent() {
    private val title = AnalyticsEvent.GROUP_SHARE_MORE_PROMPT_SELECTED.title

    override fun eventParams(): HashMap<String, Any?> =
        hashMapOf(
            "group_id" to groupData.groupId,
            "prompt_title" to groupData.promptTitle,
            "content_id" to groupData.contentId,
            "total_count" to groupData.totalCount,
        )

    override fun eventName(): String = title
}
