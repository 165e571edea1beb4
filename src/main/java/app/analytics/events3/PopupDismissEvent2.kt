/*
 * Records the dismissal of a popup. The constructor defaults source to "Journal", theme to "na"
 * and journalShared to false, so callers pass only the values that differ. The event name is the
 * title of AnalyticsEvent.POPUP_DISMISS.
 */
package app.analytics.events3

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen
import app.analytics5.NavigatedFromKey

class PopupDismissEvent2(
    private val screen: Screen,
    private val navigatedFrom: String? = null,
    private val count: Int? = null,
    private val source: String = "Journal",
    private val extra: String? = "na",
    private val journalShared: Boolean? = false,
    private val theme: String? = "na",
    private val type: String? = null
) : BaseEvent() {
    /**
     * The "type" key carries type when given, else the screen name.
     */
    private val typeKey = "type"
    private val countKey = "count"
    private val sourceKey = "source"
    private val journalSharedKey = "journal_shared"
    private val themeKey = "theme"
    private val title = AnalyticsEvent.POPUP_DISMISS.title

    override fun eventName(): String {
        return title
    }

    override fun eventParams(): HashMap<String, Any?>? {
        // Example: PopupDismissEvent2(screen) with no other arguments sends type as the screen's
        // screenName, navigatedFrom and count as null-valued entries, source as "Journal",
        // journal_shared as false and theme as "na". The navigated-from key string comes from
        // NavigatedFromKey.key().
        return hashMapOf(
            typeKey to (type ?: screen.screenName),
            NavigatedFromKey.key() to navigatedFrom,
            countKey to count,
            sourceKey to source,
            journalSharedKey to journalShared,
            themeKey to theme
        )
    }
}
