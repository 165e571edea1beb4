/*
 * Reports a see-more click, sending its title together with the journal-shared flag and the day,
 * theme and same-day-feed context.
 */
package analytics.events2

import analytics.AnalyticsEvent
import analytics.BaseEvent

class SeeMoreClickedEvent(
    private val title: String,
    private val journalShared: Boolean,
    private val day : String,
    private val sameDayFeed: Boolean,
    private val theme: String
): BaseEvent() {
    override val eventName = AnalyticsEvent.SEE_MORE_CLICKED.title

    /**
     * Returns a fresh map of the constructor values on each access.
     */
    override val eventParams: HashMap<String, Any?>
        get() =
            hashMapOf(
                "title" to title,
                "journal_shared" to journalShared,
                "day" to day,
                "same_day_feed" to sameDayFeed,
                "theme" to theme,
            )

}
