/*
 * Logs the closing of the daily moment drawer as an event whose only parameter is the screen's own
 * key-value pair.
 */
package analytics.events3

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

class DailyMomentDrawerClosedEvent(private val screen: Screen) : BaseEvent() {

    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf(
            screen.pair()
        )
    }

    override fun eventName(): String {
        return title
    }

    private val title: String = AnalyticsEvent.DAILY_MOMENT_DRAWER_CLOSED.title
}
