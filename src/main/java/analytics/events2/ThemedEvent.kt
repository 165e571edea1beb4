/*
 * Sends an event whose type the caller chooses, with the shared day, same-day-feed and theme
 * parameters.
 */
package analytics.events2

import analytics.AnalyticsEvent
import analytics.BaseEvent

class ThemedEvent (
    private val day: String,
    mEventName: AnalyticsEvent,
    private val sameDayFeed: Boolean,
    private val theme: String
): BaseEvent() {
    /**
     * mEventName is not stored; only its title is kept, at construction.
     */
    override val eventName = mEventName.title

    override val eventParams: HashMap<String, Any?>
        get() = hashMapOf(
            "day" to day,
            "same_day_feed" to sameDayFeed,
            "theme" to theme,
        )

}
