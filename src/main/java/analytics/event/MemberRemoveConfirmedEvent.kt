/*
 * Builds a member-removal confirmation analytics event, named by the MEMBER_REMOVE_CLICKED title,
 * with the group and category names and the count.
 */
package analytics.event

import analytics.AnalyticsEvent
import analytics.BaseEvent

class MemberRemoveConfirmedEvent(
    groupName: String,
    categoryName: String,
    count: Int,
    confirmed: Boolean,
) : BaseEvent() {
    private val group = groupName
    private val category = categoryName
    private val count = count
    private val confirmed = confirmed
    private val title = AnalyticsEvent.MEMBER_REMOVE_CLICKED.title
    /**
     * confirmed is sent as "Yes" or "No" rather than as a Boolean, the same form
     * LeaveConfirmationEvent uses.
     */
    override fun eventParams(): HashMap<String, Any> {
        return hashMapOf(
            "name" to group,
            "category" to category,
            "count" to count,
            "confirmed" to if (confirmed) "Yes" else "No"
        )
    }

    override fun eventName(): String {
        return title
    }

}
