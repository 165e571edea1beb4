/*
 * Records a journal reminder being sent. It carries the weekday, whether it is the current day,
 * the screen, and the from, to and medium strings, and the event name is the title of
 * AnalyticsEvent.JOURNAL_REMINDER_SENT.
 */
package app.analytics.events3

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen
import analytics.WeekDay

class JournalReminderSentEvent(
    private val day: WeekDay,
    private val currentDay: Boolean,
    private val screen: Screen,
    private val from: String,
    private val to: String,
    private val medium: String
) : BaseEvent() {
    private val title = AnalyticsEvent.JOURNAL_REMINDER_SENT.title

    override fun eventName(): String {
        return title
    }

    override fun eventParams(): HashMap<String, Any?>? {
        // WeekDay and Screen each supply a ready-made key-value pair through pair(), so those two
        // keys are set by their types rather than here. The other keys are literal strings, and
        // "currentDay" is in camelCase.
        return hashMapOf(
            day.pair(),
            "currentDay" to currentDay,
            screen.pair(),
            "from" to from,
            "to" to to,
            "medium" to medium
        )
    }

}
