/*
 * Records a click on streak info. Only screen and streakCount are required, and the event name is
 * the title of AnalyticsEvent.STREAK_INFO_CLICKED.
 */
package app.analytics.events3

import analytics.AnalyticsEvent
import analytics.BaseEvent

class StreakInfoClickedEvent(
    private val screen: String,
    private val day: String = "",
    private val theme: String = "",
    private val sameDayFeed: Boolean = false,
    private val streakCount: Int,
    private val journalShared: Boolean? = null,
    private val dailyFeedPostCount: Int? = null
) : BaseEvent() {
    private val title = AnalyticsEvent.STREAK_INFO_CLICKED.title

    override fun eventParams(): HashMap<String, Any?>? {
        // All seven values are always sent. day and theme default to empty strings and sameDayFeed
        // to false, while journalShared and dailyFeedPostCount default to null and then appear as
        // keys with null values.
        return hashMapOf(
            "day" to day,
            "screen" to screen,
            "theme" to theme,
            "same_day_feed" to sameDayFeed,
            "streak_count" to streakCount,
            "journal_shared" to journalShared,
            "daily_feed_post_count" to dailyFeedPostCount
        )
    }

    override fun eventName(): String {
        return title
    }

}
