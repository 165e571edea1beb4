/*
 * Analytics event for the onboarding checklist being dismissed, sent as navigated_from plus the
 * completed and total item counts.
 */
package app.analytics4

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

class ChecklistDismissedEvent(private val navigatedFrom: Screen, private val obChecklistItemsCompleted: Int, private val obChecklistItemsTotal: Int) : BaseEvent() {
    /**
     * The event name is taken from DO_NOT_SHOW_AGAIN_CLICKED.
     */
    private val title = AnalyticsEvent.DO_NOT_SHOW_AGAIN_CLICKED.getTitle()
    private val OB_CHECKLIST_ITEMS_COMPLETED_KEY = "ob_checklist_items_completed"
    private val OB_CHECKLIST_ITEM_TOTAL_KEY = "ob_checklist_items_total"


    /**
     * Both counts are sent as given, with no check that completed is at most total.
     */
    override fun eventParams(): HashMap<String, Any?>? = hashMapOf(
            "navigated_from" to navigatedFrom.screenName,
            OB_CHECKLIST_ITEMS_COMPLETED_KEY to obChecklistItemsCompleted ,
            OB_CHECKLIST_ITEM_TOTAL_KEY to obChecklistItemsTotal ,
    )


    override fun eventName(): String {
        return title
    }
}
