/*
 * Logs a tap on the previous-week control as the PREVIOUS_WEEK_CLICKED event, with the week number
 * and flags about what the view contained.
 */
package analytics.events3

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen
import analytics.WeekDay

class PreviousWeekClickedEvent(
    private val weekNumber: String,
    private val screen: Screen,
    private val day: WeekDay,
    private val sameDayFeed: Boolean,
    private val badgeActive: Boolean,
    private val photoPresent: Boolean,
    private val viewAllClicked: Boolean,
    private val journalShared: Boolean
) : BaseEvent() {

    /**
     * Screen and day add entries through their own pair() methods, so those keys come from those
     * types. The other six values use fixed keys.
     */
    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf(
            "week_number" to weekNumber,
            screen.pair(),
            day.pair(),
            "same_day_feed" to sameDayFeed,
            "badge_active" to badgeActive,
            "photo_present" to photoPresent,
            "view_all_clicked" to viewAllClicked,
            "journal_shared" to journalShared
        )
    }

    override fun eventName(): String {
        return title
    }

    private val title: String = AnalyticsEvent.PREVIOUS_WEEK_CLICKED.title
}
