/*
 * Supplies the EDIT_GROUP_INFO_CLICKED title as the event name, with a two-entry map of group id
 * and total count, both passed in as strings.
 */
package app.groups.analytics

import analytics.AnalyticsEvent
import analytics.BaseEvent

class EditGroupInfoClickedEvent(private val groupId: String, private val totalCount: String) : BaseEvent() {
    private val title = AnalyticsEvent.EDIT_GROUP_INFO_CLICKED.title

    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf("total_count" to totalCount, "group_id" to groupId)
    }

    override fun eventName(): String = title
}
