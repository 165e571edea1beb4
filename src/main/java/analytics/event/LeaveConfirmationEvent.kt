/*
 * Builds the LEAVE_CONFIRMATION analytics event from group and category names and whether the user
 * confirmed.
 */
package analytics.event

import analytics.AnalyticsEvent
import analytics.BaseEvent

class LeaveConfirmationEvent(groupName: String, categoryName: String, confirmed: Boolean) :
    BaseEvent() {
    private val group = groupName
    private val category = categoryName
    private val confirmed = confirmed
    private val title = AnalyticsEvent.LEAVE_CONFIRMATION.title
    /**
     * confirmed is sent as the string "Yes" or "No", not as a Boolean.
     */
    override fun eventParams(): HashMap<String, Any> {
        return hashMapOf(
            "name" to group,
            "category" to category,
            "confirmed" to (if (confirmed) "Yes" else "No")
        )
    }

    override fun eventName(): String {
        return title
    }
}
