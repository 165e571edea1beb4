/*
 * Describes the analytics event for a click on adding a location, with the screen it came from and
 * whether a location was already present.
 */
package app.analytics.events4

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen
import java.util.HashMap

class AddLocationClickedEvent(
    private val navigatedFrom: Screen,
    private val locationPresent: Boolean
): BaseEvent() {

    private val locationPresentKey = "location_present"
    private val title = AnalyticsEvent.ADD_LOCATION_CLICKED.title
    override fun eventName(): String {
        return title
    }

    /**
     * Each call builds a new map: navigated_from holds the screen's screenName and
     * location_present holds the Boolean unchanged.
     */
    override fun eventParams(): HashMap<String, Any>? {
        return hashMapOf(
            "navigated_from" to navigatedFrom.screenName,
            locationPresentKey to locationPresent,
        )
    }
}
