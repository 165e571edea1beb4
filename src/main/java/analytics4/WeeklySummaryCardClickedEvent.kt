/*
 * Analytics event for a weekly summary card click, named by the WEEKLY_SUMMARY_CARD_CLICKED title.
 * weekId and weekNumber may be null and are then sent as null values, while navigatedFrom is
 * always present.
 */
package analytics4

import analytics.AnalyticsEvent
import analytics.BaseEvent

class WeeklySummaryCardClickedEvent(

    private val weekId: String?,
    private val weekNumber: String?,
    private val navigatedFrom: String

) : BaseEvent() {
    private val title: String = AnalyticsEvent.WEEKLY_SUMMARY_CARD_CLICKED.getTitle()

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
