/*
 * Describes one opening of a banner screen as an analytics event. The constructor takes the
 * banner's image, title, timing, theme, feed flag and location details, and the two overrides
 * return a fixed event name and a map of those values. eventName returns the title read from
 * AnalyticsEvent.BANNER_SCREEN_OPENED when the object is built, so every call gives the same name.
 */
package app.analytics.events3

import analytics.AnalyticsEvent
import analytics.BaseEvent

class BannerScreenOpenedEvent(
    private val bannerImageUrl: String,
    private val bannerTitle: String,
    private val navigatedFrom: String,
    private val day: String,
    private val theme: String,
    private val sameDayFeed: Boolean,
    private val startTime: String?,
    private val endTime: String?,
    private val bannerLocationCity: String?,
    private val bannerLocationCountry: String?,
    private val selfLocationCountry: String?,
    private val selfLocationCity: String?,
    private val newUserTag: String?
) : BaseEvent() {

    /**
     * Snake_case key strings for the parameter map; each constructor value is sent under exactly
     * one of these keys.
     */
    private val bannerLocationCityKey = "banner_location_city"
    private val bannerLocationCountryKey = "banner_location_country"
    private val selfLocationCityKey = "self_location_city"
    private val selfLocationCountryKey = "self_location_country"
    private val newUserTagKey = "new_user_tag"
    private val bannerImageUrlKey = "banner_image_url"
    private val bannerTitleKey = "banner_title"
    private val startTimeKey = "start_time"
    private val endTimeKey = "end_time"
    private val navigatedFromKey = "navigated_from"
    private val dayKey = "day"
    private val themeKey = "theme"
    private val sameDayFeedKey = "same_day_feed"
    private val title = AnalyticsEvent.BANNER_SCREEN_OPENED.title

    override fun eventName(): String {
        return title
    }

    override fun eventParams(): HashMap<String, Any?>? {
        // Builds a fresh HashMap on every call, so a change made by one caller does not affect
        // later calls. Nullable values such as startTime or newUserTag stay in the map as keys
        // with null values rather than being dropped.
        return hashMapOf(
            bannerImageUrlKey to bannerImageUrl,
            bannerTitleKey to bannerTitle,
            startTimeKey to startTime,
            endTimeKey to endTime,
            navigatedFromKey to navigatedFrom,
            dayKey to day,
            themeKey to theme,
            sameDayFeedKey to sameDayFeed,
            bannerLocationCountryKey to bannerLocationCountry,
            bannerLocationCityKey to bannerLocationCity,
            selfLocationCityKey to selfLocationCity,
            selfLocationCountryKey to selfLocationCountry,
            newUserTagKey to newUserTag
        )
    }
}
