/*
 * Reports saved interests with the action, count, ids, screen and source, flattening the ids and
 * the Screen into plain values.
 */
package app.analytics6

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

/** The user saved their interests ("add" or "edit"), with the chosen interest ids. */
class InterestSavedEvent(
    private val action: String,
    private val count: Int,
    private val interests: Array<Int>,
    private val screenName: Screen,
    private val navigatedFrom: String?
) : BaseEvent() {
    /**
     * The ids are joined by commas without spaces, so [3, 7, 12] becomes "3,7,12", and an empty
     * array gives an empty string.
     */
    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
        "action" to action,
        "count" to count,
        "interests" to interests.joinToString(","),
        "screen" to screenName.screenName,
        "navigated_from" to navigatedFrom
    )

    override fun eventName(): String = AnalyticsEvent.INTEREST_SAVED.title
}
