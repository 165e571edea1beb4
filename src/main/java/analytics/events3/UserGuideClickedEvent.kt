/*
 * Records a tap on a user guide card as an analytics event. It carries the day, the same-day flag,
 * the completed count, the card and its index.
 */
package analytics.events3

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen
import analytics.WeekDay
import java.util.HashMap

class UserGuideClickedEvent(
    private val day: WeekDay,
    private val sameDayFeed: Boolean,
    private val completed: Int,
    private val card: String,
    private val index: Int,
    private val screen: Screen,
) : BaseEvent() {
    override val eventName = AnalyticsEvent.USER_GUIDE_CLICKED.title
    /**
     * Returns a fresh map on each call. day contributes whatever key and value its pair() yields.
     */
    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf(
            day.pair(),
            "same_day_feed" to sameDayFeed,
            "completed" to completed,
            "card" to card,
            "index" to index,
        )
    }
}
