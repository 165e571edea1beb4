/*
 * Describes the analytics event logged when the streak drawer is shown, named from
 * STREAK_DRAWER_SHOWN and carrying the screen title, current value and milestone.
 */
package analytics.streak

import analytics.AnalyticsEvent
import analytics.BaseEvent
import app.screen2.ScreenName
import java.util.HashMap

class StreakDrawerShownEvent(
    private val screen: ScreenName, private val current: Int, private val milestone: Int
) : BaseEvent() {
    private val title = AnalyticsEvent.STREAK_DRAWER_SHOWN.title

    /**
     * Builds a new map on each call, so callers may change it without affecting later calls.
     */
    override fun eventParams(): HashMap<String, Any> {
        val params =
            hashMapOf<String, Any>(
                Pair("screen", screen.title), Pair("current", current), Pair("milestone", milestone)
            )
        return params
    }

    override fun eventName(): String {
        return title
    }
}
