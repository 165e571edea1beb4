/*
 * Builds the JOIN_REMINDER_SENT analytics event, sending the group name, category name and count
 * under "name", "category" and "count". The event name is that constant's title, read once for
 * each instance when it is constructed.
 */
package analytics.event

import analytics.AnalyticsEvent
import analytics.BaseEvent

class JoinReminderEvent(groupName: String, categoryName: String, count: Int) :
    BaseEvent() {
    private val group = groupName
    private val category = categoryName
    private val count = count
    private val title = AnalyticsEvent.JOIN_REMINDER_SENT.title
    override fun eventParams(): HashMap<String, Any> {
        return hashMapOf(
            "name" to group,
            "category" to category,
            "count" to count,
        )
    }

    override fun eventName(): String {
        return title
    }
}
