/*
 * Describes REMOVE_CONFIRMED_CLICKED with a group id and a total count; the event name is the enum
 * title captured when the object is built.
 */
package app.groups.analytics

import analytics.AnalyticsEvent
import analytics.BaseEvent

class RemoveConfirmedClickedEvent(private val groupId: String, private val totalCount: String) : BaseEvent() {
    private val title = AnalyticsEvent.REMOVE_CONFIRMED_CLICKED.title

    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf("group_id" to groupId, "total_count" to totalCount)
    }

    override fun eventName(): String = title
}
