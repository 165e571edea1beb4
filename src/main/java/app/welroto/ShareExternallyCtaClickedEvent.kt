/*
 * Builds the analytics event logged when the share-externally call to action is clicked, turning
 * every constructor value into a named parameter and taking its name from
 * AnalyticsEvent.SHARE_EXTERNALLY_CTA_CLICKED.
 */
package app.welroto

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.ContentType
import analytics.Screen
import analytics.WeekDay

class ShareExternallyCtaClickedEvent constructor(
    private val type: ContentType,
    private val screen: Screen,
    private val day: WeekDay,
    private val promptId: String?,
    private val clubId: String?,
    private val clubName: String?,
    private val colorTheme: ThemeOption,
    private val method: SyncMethod,
    private val self: Boolean,
    private val postUserId: String?,
    private val sameDayFeed: Boolean,
    private val journalShared: Boolean
) : BaseEvent() {
    private val themeKey = "color_theme"

    override fun eventParams(): HashMap<String, Any?> {
        // Nullable ids stay in the map with null values; the keys added by type.pair() and
        // day.pair() come from those types, and if a key repeats, the later value wins.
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
            "journal_shared" to journalShared
        )
    }

    override fun eventName(): String {
        return title
    }

    private val title = AnalyticsEvent.SHARE_EXTERNALLY_CTA_CLICKED.title
}
