/*
 * Reports the daily prompt drawer start-clicked event, sending only the WeekDay's value under the
 * key day, like its shown and samples siblings.
 */
package analytics3

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.WeekDay

class DailyPromptDrawerStartClickedEvent(private val day: WeekDay) : BaseEvent() {
    override val eventName = AnalyticsEvent.DAILY_PROMPT_DRAWER_START_CLICKED.title

    override fun eventName(): String {
        return eventName
    }

    override fun eventParams(): HashMap<String, Any> {
        return hashMapOf("day" to day.value)
    }
}
