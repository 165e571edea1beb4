/*
 * Records a click on an action in the banner detail: fifteen constructor values, the first eight
 * required and the last seven nullable, are each copied to one snake_case key in eventParams, and
 * the event name comes from BANNER_DETAIL_ACTION_CLICKED. The location fields come from the
 * caller, not from AppUtils.
 */
package app.analytics.events3

import analytics.AnalyticsEvent
import analytics.BaseEvent

class BannerDetailActionClickedEvent(
    private val ctaLabel: String,
    private val ctaType: String,
    private val type: String,
    private val source: String,
    private val bannerImageUrl: String,
    private val bannerTitle: String,
    private val navigatedFrom: String,
    private val day: String,
    private val startTime: String?,
    private val endTime: String?,
    private val bannerLocationCity: String?,
    private val bannerLocationCountry: String?,
    private val selfLocationCountry: String?,
    private val selfLocationCity: String?,
    private val newUserTag: String?,
) :
    BaseEvent() {

    /**
     * The location and tag keys, together with banner_image_url, start_time and end_time, use the
     * same strings as BannerCtaShownEvent; changing them here alone makes the two events report
     * one field under different names.
     */
    private val bannerLocationCityKey = "banner_location_city"
    private val bannerLocationCountryKey = "banner_location_country"
    private val selfLocationCityKey = "self_location_city"
    private val selfLocationCountryKey = "self_location_country"
    private val newUserTagKey = "new_user_tag"
    private val ctaLabelKey = "cta_label"
    private val ctaTypeKey = "cta_type"
    /**
     * type and source are generic keys, and their values are sent exactly as the caller passes
     * them, with no checking.
     */
    private val typeKey = "type"
    private val sourceKey = "source"
    private val bannerImageUrlKey = "banner_image_url"
    private val bannerTitleKey = "banner_title"
    private val startTimeKey = "start_time"
    private val endTimeKey = "end_time"
    private val navigatedFromKey = "navigated_from"
    private val dayKey = "day"
    private val title = AnalyticsEvent.BANNER_DETAIL_ACTION_CLICKED.title

    /**
     * All fifteen keys are distinct, so no entry overwrites another; a nullable value such as
     * startTime becomes a null entry and is not left out.
     */
    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
        ctaLabelKey to ctaLabel,
        ctaTypeKey to ctaType,
        typeKey to type,
        sourceKey to source,
        bannerImageUrlKey to bannerImageUrl,
        bannerTitleKey to bannerTitle,
        startTimeKey to startTime,
        endTimeKey to endTime,
        navigatedFromKey to navigatedFrom,
        dayKey to day,
        bannerLocationCountryKey to bannerLocationCountry,
        bannerLocationCityKey to bannerLocationCity,
        selfLocationCityKey to selfLocationCity,
        selfLocationCountryKey to selfLocationCountry,
        newUserTagKey to newUserTag
    )

    override fun eventName(): String = title
}
