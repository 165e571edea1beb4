/*
 * Logs a pull-to-refresh as the PULL_TO_REFRESH event, carrying only the screen and the weekday,
 * each added as a key-value pair by its own pair() method.
 */
package analytics.events3

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen
import analytics.WeekDay

class PullToRefreshEvent(private val screen: Screen, private val day: WeekDay) : BaseEvent() {

    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf(
            screen.pair(),
            day.pair()
        )
    }

    override fun eventName(): String {
        return title
    }

    private val title: String = AnalyticsEvent.PULL_TO_REFRESH.title
}
