package app.analytics6

import analytics.AnalyticsEvent
import analytics.BaseEvent

/**
 * The meet-new-friends checklist was shown, with where it was opened from and its progress (the
 * same progress keys as MeetPeopleChecklistCardClickedEvent).
 */
class MeetPeopleChecklistScreenOpenedEvent(
    private val navigatedFrom: String?,
    private val checklistItemsCompleted: Int,
    private val checklistItemsTotal: Int
) : BaseEvent() {

    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
        "navigated_from" to navigatedFrom,
        "checklist_items_completed" to checklistItemsCompleted,
        "checklist_items_total" to checklistItemsTotal
    )

    override fun eventName(): String = AnalyticsEvent.MEET_PEOPLE_CHECKLIST_SCREEN_OPENED.title
}
