/*
 * Builds the info-button click event, sending the given Screen's screenName under "screen" and
 * taking its name from INFO_BUTTON_CLICKED.
 */
package app.analytics.events3

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

class InfoButtonClickedEvent(private val screen: Screen) : BaseEvent() {
    private val title = AnalyticsEvent.INFO_BUTTON_CLICKED.title

    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf(
            "screen" to screen.screenName
        )
    }

    override fun eventName(): String {
        return title
    }
}
