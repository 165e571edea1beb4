package app.analytics6

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen
import app.tuples.Pairs
import app.maps.MapUtils

/**
 * The defaulted location fields come before the required screen and navigatedFrom, so callers that
 * skip them must name the later arguments.
 */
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
     * Null values stay in the map as null entries. A null screen sends a null screen value instead
     * of failing.
     */
    override fun eventParams(): HashMap<String, Any?> {
        return MapUtils.toHashMap(Pairs.create("via", via),
                Pairs.create("location_present", locationPresent),
                Pairs.create("location_city", locationCity),
                Pairs.create("location_state", locationState),
                Pairs.create("location_country", locationCountry),
                Pairs.create("screen", screen?.screenName),
                Pairs.create("navigated_from", navigatedFrom))
    }

    override fun eventName(): String {
        return title
    }
}
