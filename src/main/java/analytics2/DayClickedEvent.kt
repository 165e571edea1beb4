/*
 * Describes a day-click analytics event: the constructor takes the screen, day label, feed and
 * journal flags and a DayAction, and eventParams() turns them into a HashMap under snake_case
 * keys, with the action adding its own entry through pair().
 */
package analytics2

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

class DayClickedEvent(
    private val screen: Screen,
    private val day: String,
    private val sameDayFeed: Boolean,
    private val journalShared: Boolean,
    private val sameWeekFeed: Boolean,
    private val action: DayAction,
    private val newActivity: Boolean
) : BaseEvent() {

    /**
     * name of the event
     */
    override val eventName: String = AnalyticsEvent.DAY_CLICKED.title

    override fun eventName() = eventName

    override fun eventParams() = hashMapOf(
        "screen" to screen.screenName,
        "day" to day,
        "same_day_feed" to sameDayFeed,
        "journal_shared" to journalShared,
        "same_week_feed" to sameWeekFeed,
        action.pair(),
        "new_activity" to newActivity
    )

    enum class DayAction(val value: String) {
        SWIPE("swipe"),
        CLICK("click");

        fun paramName() = "action"
        fun value() = value
        // Gives ("action", "swipe") or ("action", "click"), which eventParams() spreads into the
        // map alongside the other entries.
        fun pair() = Pair(paramName(), value)
    }
}
