/*
 * Describes an edit-location click as an analytics event: eventParams turns the constructor values
 * into a map, and eventName returns a title fixed at construction.
 */
package app.analytics6

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

class EditLocationClickedEvent(
    private val via: String?,
    private val locationPresent: Boolean?,
    private val locationCity: String? = null,
    private val locationState: String? = null,
    private val locationCountry: String? = null,
    private val screen: Screen?,
    private val navigatedFrom: String?,
) : BaseEvent() {
    private val title = AnalyticsEvent.EDIT_LOCATION_CLICKED.title
    /**
     * All seven keys are always present; missing inputs stay as null values, and a null screen
     * gives a null screen entry.
     */
    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf(Pair("via", via),
                Pair("location_present", locationPresent),
                Pair("location_city", locationCity),
                Pair("location_state", locationState),
                Pair("location_country", locationCountry),
                Pair("screen", screen?.screenName),
                Pair("navigated_from", navigatedFrom))
    }

    override fun eventName(): String {
        return title
    }
}
