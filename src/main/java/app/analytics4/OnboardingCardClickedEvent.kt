/*
 * Analytics event for a click on an onboarding checklist card. It records where the click came
 * from and led to, the card's position and title, the checklist progress and how the action was
 * triggered.
 */
package app.analytics4

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen
import app.binding.ActionMethod

class OnboardingCardClickedEvent(private val navigatedFrom: Screen, private val navigatedTo: Screen, private val cardPosition: Int, private val cardTitle: String, private val obChecklistItemsCompleted: Int, private val obChecklistItemsTotal: Int, private val method: ActionMethod) : BaseEvent() {
    private val title = AnalyticsEvent.ONBOARDING_CHECKLIST_CARD_CLICKED.getTitle()
    private val CARD_POSITION = "card_position"
    private val CARD_TITLE = "card_title"
    private val OB_CHECKLIST_ITEMS_COMPLETED_KEY = "ob_checklist_items_completed"
    private val OB_CHECKLIST_ITEM_TOTAL_KEY = "ob_checklist_items_total"


    /**
     * Seven entries. cardPosition and the counts are sent unchecked, and "method" gets the
     * ActionMethod's method value rather than the enum itself.
     */
    override fun eventParams(): HashMap<String, Any?>? = hashMapOf(
            "navigated_from" to navigatedFrom.screenName,
            "navigated_to" to navigatedTo.screenName,
            CARD_POSITION to cardPosition,
            CARD_TITLE to cardTitle,
            OB_CHECKLIST_ITEMS_COMPLETED_KEY to obChecklistItemsCompleted,
            OB_CHECKLIST_ITEM_TOTAL_KEY to obChecklistItemsTotal,
            "method" to method.method,
    )


    override fun eventName(): String {
        return title
    }
}
