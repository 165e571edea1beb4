/*
 * Describes the analytics event for a streak share click, named from STREAK_SHARE_CLICKED, with
 * the screen's title and the share type as parameters.
 */
package analytics.streak

import analytics.AnalyticsEvent
import analytics.BaseEvent
import app.screen2.ScreenName
import java.util.HashMap

class StreakShareEvent(private val type: String, private val screen: ScreenName) : BaseEvent() {
    private val title = AnalyticsEvent.STREAK_SHARE_CLICKED.title
    override fun eventParams(): HashMap<String, Any> {
        val params = hashMapOf<String, Any>(Pair("screen", screen.title), Pair("type", type))
        return params
    }

    override fun eventName(): String {
        return title
    }
}
