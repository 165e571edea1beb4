/*
 * Records that the user guide was shown as an analytics event. It sends the entry from day.pair()
 * together with the same_day_feed flag and the completed count.
 */
package analytics.events3

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen
import analytics.WeekDay
import java.util.HashMap

class UserGuideDisplayedEvent(
    private val day: WeekDay,
    private val sameDayFeed: Boolean,
    private val completed: Int,
    private val screen: Screen,
) : BaseEvent() {
    override val eventName = AnalyticsEvent.USER_GUIDE_DISPLAYED.title
    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf(
            day.pair(),
            "same_day_feed" to sameDayFeed,
            "completed" to completed,
        )
    }
}
