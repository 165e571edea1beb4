/*
 * Describes GROUP_COMPLIMENT_SHARED with the group id, the prompt title and the compliment id.
 */
package app.groups.analytics

import analytics.AnalyticsEvent
import analytics.BaseEvent

class GroupComplimentSharedEvent(private val groupId: String, private val promptTitle: String, private val complimentId: String) : BaseEvent() {
    private val title = AnalyticsEvent.GROUP_COMPLIMENT_SHARED.title

    override fun eventParams(): HashMap<String, Any?> {
        // The compliment id is sent under the key "content_id", matching
        // GroupComplimentSelectedEvent.
        return hashMapOf("group_id" to groupId, "prompt_title" to promptTitle, "content_id" to complimentId)
    }

    override fun eventName(): String = title
}
