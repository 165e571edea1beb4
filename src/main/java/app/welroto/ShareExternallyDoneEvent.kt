/*
 * Builds the analytics event logged once an external share finishes, with the same parameters as
 * the click event plus image_present. Unlike the click event, most values have defaults, so a
 * caller must supply only type, screen and colorTheme.
 */
package app.welroto

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.ContentType
import analytics.Screen
import analytics.WeekDay

class ShareExternallyDoneEvent constructor(
    private val type: ContentType,
    private val screen: Screen,
    private val day: WeekDay = WeekDay.NA,
    private val promptId: String? = null,
    private val clubId: String? = null,
    private val clubName: String? = null,
    private val colorTheme: ThemeOption,
    private val method: SyncMethod = SyncMethod.MANUAL,
    private val self: Boolean = true,
    private val postUserId: String? = null,
    private val sameDayFeed: Boolean = false,
    private val journalShared: Boolean = false,
    private val imagePresent: Boolean = false
) : BaseEvent() {
    private val themeKey = "color_theme"

    override fun eventParams(): HashMap<String, Any?> {
        // Defaults still land in the map: an event built with only the required values reports
        // SyncMethod.MANUAL's method, self as true, and null ids.
        return hashMapOf(
            type.pair(),
            "navigated_from" to screen.screenName,
            day.pair(),
            "prompt_id" to promptId,
            "club_id" to clubId,
            "club_name" to clubName,
            themeKey to colorTheme.theme,
            "method" to method.method,
            "self" to self,
            "post_user_id" to postUserId,
            "same_day_feed" to sameDayFeed,
            "journal_shared" to journalShared,
            "image_present" to imagePresent,
        )
    }

    override fun eventName(): String {
        return title
    }

    /**
     * Set during construction, so it has its value before eventName can be called.
     */
    private val title = AnalyticsEvent.SHARE_EXTERNALLY_DONE.title
}
