/*
 * Describes a click on a checklist card as an analytics event. eventParams reduces the screens and
 * the action method to their string forms and sends the card and checklist figures under key names
 * held in fields, while eventName returns a title fixed at construction.
 */
package app.analytics6

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen
import app.binding.ActionMethod

class MeetPeopleChecklistCardClickedEvent(private val navigatedFrom: Screen, private val navigatedTo: Screen,
                                          private val cardPosition: Int,
                                          private val cardTitle: String,
                                          private val checklistItemsCompleted: Int,
                                          private val checklistItemsTotal: Int,
                                          private val method: ActionMethod
) : BaseEvent() {

    private val positionKey = "card_position"
    private val titleKey = "card_title"
    private val completedKey = "checklist_items_completed"
    private val totalKey = "checklist_items_total"
    private val title = AnalyticsEvent.MEET_PEOPLE_CHECKLIST_CARD_CLICKED.title
    /**
     * Every entry is non-null because all parameters have non-null types; no check keeps completed
     * within total or the position in range.
     */
    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf(Pair("navigated_from", navigatedFrom.screenName),
                Pair("navigated_to", navigatedTo.screenName),
                Pair(positionKey, cardPosition),
                Pair(titleKey, cardTitle),
                Pair(completedKey, checklistItemsCompleted),
                Pair(totalKey, checklistItemsTotal),
                Pair("method", method.method))
    }

    override fun eventName(): String {
        return title
    }
}
