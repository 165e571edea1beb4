/*
 * Records a click on view-all people in the search results, sending the entered text and the
 * suggestion count. The key strings are held in fields, and the constructor parameter text_entered
 * keeps the snake_case name of its key. The event name comes from
 * AnalyticsEvent.SEARCH_BAR_RESULTS_VIEW_ALL_PEOPLE_CLICKED.
 */
package app.analytics.events3

import analytics.AnalyticsEvent
import analytics.BaseEvent

class SearchBarResultsViewAllPeopleClickedEvent(
    private val text_entered: String,
    private val suggestionCount: Int
) : BaseEvent() {
    private val textEnteredKey = "text_entered"
    private val suggestionCountKey = "suggestion_count"
    private val title = AnalyticsEvent.SEARCH_BAR_RESULTS_VIEW_ALL_PEOPLE_CLICKED.title

    override fun eventName(): String {
        return title
    }

    override fun eventParams(): HashMap<String, Any?>? {
        return hashMapOf(
            textEnteredKey to text_entered,
            suggestionCountKey to suggestionCount
        )
    }
}
