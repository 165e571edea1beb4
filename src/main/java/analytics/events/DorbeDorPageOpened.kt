/*
 * Builds the analytics event for opening the discover-people screen. It flattens the source screen
 * and the optional location data into a flat parameter map.
 */
package analytics.events

import analytics.AnalyticsEvent
import analytics.BaseEvent
import com.miretra.android.lwcommonui.model.LocationData

data class DorbeDorPageOpened(
    private val navigatedFrom: String,
    private val locationData: LocationData?) : BaseEvent() {

    private val title: String = AnalyticsEvent.DISCOVER_PEOPLE_SCREEN_OPENED.title

    override fun eventName(): String {
        return title
    }

    override fun eventParams(): HashMap<String, @JvmSuppressWildcards Any> {
        val params = HashMap<String, Any>()
        params["navigated_from"] = navigatedFrom
        // With null locationData every location key is still sent, booleans as false and text as
        // empty strings, so the set of keys never changes.
        params["location_filter_enable"] = locationData?.locationFilterEnable ?: false
        params["location_city"] = locationData?.locationCity ?: ""
        params["location_country"] = locationData?.locationCountry ?: ""
        params["user_location_city"] = locationData?.userLocationCity ?: ""
        params["user_location_country"] = locationData?.userLocationCountry ?: ""
        params["location_feed_available"] = locationData?.locationFeedAvailable ?: false
        return params
    }

    /**
     * Replaces the data-class default so the printout uses this fixed label with both fields.
     */
    override fun toString(): String {
        return "CTDorbeDorPageOpened(navigatedFrom=$navigatedFrom, locationData=$locationData)"
    }
}
