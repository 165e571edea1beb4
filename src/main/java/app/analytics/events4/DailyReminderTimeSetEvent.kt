/*
 * Describes the analytics event for setting the daily reminder time, with the chosen time and the
 * screen where it was set.
 */
package app.analytics.events4

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen
import java.util.HashMap

class DailyReminderTimeSetEvent(
    private val time: String, private val screen: Screen
): BaseEvent() {

    private val title = AnalyticsEvent.DAILY_REMINDER_TIME_SET.title

    override fun eventName(): String {
        return title
    }

    /**
     * The time string goes into reminder_time exactly as given, and the return type here cannot be
     * null.
     */
    override fun eventParams(): HashMap<String, Any> {
        return hashMapOf(
            "reminder_time" to time, "screen" to screen.screenName
        )
    }
}
