/*
 * Describes a banner call-to-action impression: each constructor value is copied onto its own
 * snake_case key in eventParams, and the event name comes from BANNER_CTA_SHOWN. Unlike
 * CTLocationBaseEvent, the self-location values here are supplied by the caller and are not read
 * from AppUtils.
 */
package app.analytics.events3

import analytics.AnalyticsEvent
import analytics.BaseEvent

class BannerCtaShownEvent(
    private val bannerImageUrl: String,
    private val startTime: String?,
    private val endTime: String?,
    private val screen: String,
    private val bannerLocationCity: String?,
    private val bannerLocationCountry: String?,
    private val selfLocationCountry: String?,
    private val selfLocationCity: String?,
    private val newUserTag: String?,
) :
    BaseEvent() {

    /**
     * These key strings are the same as in BannerDetailActionClickedEvent, so renaming one in only
     * one class splits a single field under two names.
     */
    private val bannerLocationCityKey = "banner_location_city"
    private val bannerLocationCountryKey = "banner_location_country"
    private val selfLocationCityKey = "self_location_city"
    private val selfLocationCountryKey = "self_location_country"
    private val newUserTagKey = "new_user_tag"
    private val bannerImageUrlKey = "banner_image_url"
    private val startTimeKey = "start_time"
    private val endTimeKey = "end_time"
    private val screenKey = "screen"
    private val title = AnalyticsEvent.BANNER_CTA_SHOWN.title

    /**
     * Null arguments stay in the map as keys with null values and are not dropped; for example, a
     * banner with no end time yields end_time -> null. Entry order does not matter because a
     * HashMap is unordered.
     */
    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
        bannerLocationCountryKey to bannerLocationCountry,
        bannerLocationCityKey to bannerLocationCity,
        selfLocationCityKey to selfLocationCity,
        selfLocationCountryKey to selfLocationCountry,
        newUserTagKey to newUserTag,
        bannerImageUrlKey to bannerImageUrl,
        startTimeKey to startTime,
        endTimeKey to endTime,
        screenKey to screen
    )

    override fun eventName(): String = title
}
