package app.analytics6

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen
import app.binding.ActionMethod
import app.tuples.Pairs
import app.maps.MapUtils

/**
 * Every argument is non-null, so the screen names and method.method are always read.
 */
class MeetPeopleChecklistCardClickedEvent(private val navigatedFrom: Screen, private val navigatedTo: Screen,
                                          private val cardPosition: Int,
                                          private val cardTitle: String,
                                          private val checklistItemsCompleted: Int,
                                          private val checklistItemsTotal: Int,
                                          private val method: ActionMethod
) : BaseEvent() {

    /**
     * Keys are kept as fields, but values are still rebuilt on each eventParams call.
     */
    private val positionKey = "card_position"
    private val titleKey = "card_title"
    private val completedKey = "checklist_items_completed"
    private val totalKey = "checklist_items_total"
    private val title = AnalyticsEvent.MEET_PEOPLE_CHECKLIST_CARD_CLICKED.title
    /**
     * Progress is sent as two separate counts. For example, 2 of 5 items done sends completed 2
     * and total 5, with no ratio worked out.
     */
    override fun eventParams(): HashMap<String, Any?> {
        return MapUtils.toHashMap(Pairs.create("navigated_from", navigatedFrom.screenName),
                Pairs.create("navigated_to", navigatedTo.screenName),
                Pairs.create(positionKey, cardPosition),
                Pairs.create(titleKey, cardTitle),
                Pairs.create(completedKey, checklistItemsCompleted),
                Pairs.create(totalKey, checklistItemsTotal),
                Pairs.create("method", method.method))
    }

    override fun eventName(): String {
        return title
    }
}
