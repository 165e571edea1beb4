/*
 * Describes GROUP_COMPLIMENT_SELECTED with a group id, a total count and a compliment id.
 */
package app.groups.analytics

import analytics.AnalyticsEvent
import analytics.BaseEvent

class GroupComplimentSelectedEvent(private val groupId: String, private val totalCount: Int, private val complimentId: String) : BaseEvent() {
    private val title = AnalyticsEvent.GROUP_COMPLIMENT_SELECTED.title

    override fun eventParams(): HashMap<String, Any?> {
        // totalCount stays an Int here, unlike the string counts of the sibling events, and
        // complimentId goes out under the key "content_id".
        return hashMapOf("group_id" to groupId, "total_count" to totalCount, "content_id" to complimentId)
    }

    override fun eventName(): String = title
}
