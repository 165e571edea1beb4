/*
 * Describes the EXIT_GROUP_CLICKED analytics event with a map of group id, type and total count,
 * each taken unchanged from the constructor strings.
 */
package app.groups.analytics

import analytics.AnalyticsEvent
import analytics.BaseEvent

class ExitGroupClickedEvent(private val groupId: String, private val type: String, private val totalCount: String) : BaseEvent() {
    private val title = AnalyticsEvent.EXIT_GROUP_CLICKED.title

    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf("group_id" to groupId, "type" to type, "total_count" to totalCount)
    }

    override fun eventName(): String = title
}
