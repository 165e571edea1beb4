package app.analytics6

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

/**
 * A location was saved from a location screen: how (label), where, and the screen it came from.
 */
class LocationSavedEvent(
    private val label: String?,
    private val cityId: String?,
    private val cityName: String?,
    private val stateName: String?,
    private val countryName: String?,
    private val screenName: Screen,
    private val prevScreenName: String?
) : BaseEvent() {

    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
        "label" to label,
        "city_id" to cityId,
        "location_city" to cityName,
        "location_state" to stateName,
        "location_country" to countryName,
        "screen" to screenName.screenName,
        "navigated_from" to prevScreenName
    )

    override fun eventName(): String = AnalyticsEvent.LOCATION_SAVED.title
}
