/*
 * Builds the activity-tab click event, whose only parameter, "screen", is the screenName of the
 * given Screen; its name comes from ACTIVITY_TAB_CLICKED.
 */
package app.analytics.events3

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

class ActivityTabClickedEvent(private val screen: Screen) : BaseEvent() {

    private val title = AnalyticsEvent.ACTIVITY_TAB_CLICKED.title

    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf(
            "screen" to screen.screenName
        )
    }

    override fun eventName(): String {
        return title
    }
}
