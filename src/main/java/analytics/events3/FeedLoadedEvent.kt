/*
 * Reports a loaded feed under whichever AnalyticsEvent the caller passes, so one class serves
 * several feed events. The parameters combine the post count and day context with the chat icon
 * flag from AppPrefs and the optional location data.
 */
package analytics.events3

import analytics.AnalyticsEvent
import analytics.BaseEvent
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.lwcommonui.model.LocationData

class FeedLoadedEvent(
    private val postCount: Int,
    private val mEventName: AnalyticsEvent,
    private val day: String,
    private val theme: String,
    private val sameDayFeed: Boolean,
    private val ambassadorCardShown: Boolean = false,
    private val location: LocationData? = null
) : BaseEvent() {

    /**
     * With no location, every location field still appears: text fields as "",
     * location_feed_available as false, and location_filter_enable as "". chat_icon_present is
     * false when the eligibility pref is null.
     */
    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf(
            "post_count" to postCount,
            "day" to day,
            "theme" to theme,
            "same_day_feed" to sameDayFeed,
            "ambassador_card_shown" to ambassadorCardShown,
            "chat_icon_present" to (AppPrefs.dmUserEligibilityPref?.showChatIcon ?: false),
            "user_location_city" to (location?.userLocationCity ?: ""),
            "user_location_country" to (location?.userLocationCountry ?: ""),
            "location_filter_enable" to (location?.locationFilterEnable ?: ""),
            "location_city" to (location?.locationCity ?: ""),
            "location_country" to (location?.locationCountry ?: ""),
            "location_feed_available" to (location?.locationFeedAvailable ?: false)
        )
    }

    override fun eventName(): String {
        return title
    }

    private val title: String = mEventName.title
}
