/*
 * Supplies GROUP_EDIT_DONE_CLICKED as the event name, with group_id and total_count parameters
 * taken straight from the two constructor strings.
 */
package app.groups.analytics

import analytics.AnalyticsEvent
import analytics.BaseEvent

class GroupEditDoneClickedEvent(private val groupId: String, private val totalCount: String) : BaseEvent() {
    private val title = AnalyticsEvent.GROUP_EDIT_DONE_CLICKED.title

    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf("group_id" to groupId, "total_count" to totalCount)
    }

    override fun eventName(): String = title
}
