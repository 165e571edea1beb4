/*
 * Builds an analytics event named by the AnalyticsEvent passed in, carrying day, position and the
 * screen's name as parameters.
 */
package analytics.events

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

class ScreenPositionEvent(
        private val position: Int,
        private val day: String,
        private val screen: Screen,
        mEventName: AnalyticsEvent) : BaseEvent() {
    private val title: String = mEventName.title

    override fun eventParams(): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        params["day"] = day
        // position stays an Int in the map and is not turned into text.
        params["position"] = position
        params["screen"] = screen.screenName
        return params
    }

    override fun eventName(): String {
        return title
    }
}
