/*
 * Records a click on weekly progress as an analytics event. It sends the released and completed
 * counts plus an optional navigated_from value, which stays null when the caller omits it.
 */
package analytics.events3

import analytics.AnalyticsEvent
import analytics.BaseEvent
import java.util.HashMap

class WeeklyProgressClickedEvent(
    private val completed: Int,
    private val released: Int,
    private val navigatedFrom: String? = null,
) : BaseEvent() {
    override val eventName = AnalyticsEvent.WEEKLY_PROGRESS_CLICKED.title
    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf(
            "released" to released,
            "completed" to completed,
            "navigated_from" to navigatedFrom,
        )
    }
}
