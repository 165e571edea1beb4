/*
 * Analytics event for opening the weekly summary, named by the WEEKLY_SUMMARY_OPENED title. It
 * sends the same three keys as the card-click event, but here all three values are non-null.
 */
package analytics4

import analytics.AnalyticsEvent
import analytics.BaseEvent

class WeeklySummaryOpenedEvent(

    private val weekId: String,
    private val weekNumber: String,
    private val navigatedFrom: String

) : BaseEvent() {
    private val title: String = AnalyticsEvent.WEEKLY_SUMMARY_OPENED.getTitle()
    override fun eventName(): String {
        return title
    }

    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf(
            "weekId" to weekId,
            "weeknumber" to weekNumber,
            "navigated_from" to navigatedFrom
        )
    }
}
