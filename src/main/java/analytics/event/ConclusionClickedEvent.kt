/*
 * Builds the CONCLUSION_CLICKED analytics event. The group and category names are sent under the
 * keys "name" and "category", and the count and locked flag are sent unchanged as Int and Boolean
 * values.
 */
package analytics.event

import analytics.AnalyticsEvent
import analytics.BaseEvent

class ConclusionClickedEvent(groupName: String, categoryName: String, count: Int, locked: Boolean) :
    BaseEvent() {
    private val group = groupName
    private val category = categoryName
    private val count = count
    private val locked = locked
    private val title = AnalyticsEvent.CONCLUSION_CLICKED.title
    override fun eventParams(): HashMap<String, Any> {
        return hashMapOf(
            "name" to group,
            "category" to category,
            "count" to count,
            "locked" to locked
        )
    }

    override fun eventName(): String {
        return title
    }
}
