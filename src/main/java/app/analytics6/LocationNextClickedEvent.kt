package app.analytics6

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

/**
 * The user moved on from a location screen, with or without a location added.
 */
class LocationNextClickedEvent(
    private val locationAdded: Boolean,
    private val screenName: Screen,
    private val prevScreenName: String?
) : BaseEvent() {

    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
        "location_added" to locationAdded,
        "screen" to screenName.screenName,
        "navigated_from" to prevScreenName
    )

    override fun eventName(): String = AnalyticsEvent.LOCATION_NEXT_CLICKED.title
}
