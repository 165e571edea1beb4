/*
 * Analytics event for opening the onboarding checklist screen. It sends the feed context (day,
 * same-day feed, theme, journal shared), the source screen and the checklist progress counts.
 */
package app.analytics4

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen
import analytics.WeekDay

class ChecklistScreenOpenedEvent(private val day: WeekDay, private val isSameDayFeed: Boolean, private val theme: String?, private val isCurrentDayJournalShared: Boolean, private val navigatedFrom: Screen, private val obChecklistItemsCompleted: Int, private val obChecklistItemsTotal: Int) : BaseEvent() {
    private val title = AnalyticsEvent.ONBOARDING_CHECKLIST_SCREEN_OPENED.getTitle()
    private val OB_CHECKLIST_ITEMS_COMPLETED_KEY = "ob_checklist_items_completed"
    private val OB_CHECKLIST_ITEM_TOTAL_KEY = "ob_checklist_items_total"

    /**
     * day.pair() adds whatever key and value WeekDay defines. theme may be null, so the map can
     * hold a null value, which the Any? value type allows.
     */
    override fun eventParams(): HashMap<String, Any?>? = hashMapOf(
        day.pair(),
        "same_day_feed" to isSameDayFeed,
        "theme" to theme,
        "journal_shared" to isCurrentDayJournalShared,
        "navigated_from" to navigatedFrom.screenName,
        OB_CHECKLIST_ITEMS_COMPLETED_KEY to obChecklistItemsCompleted,
        OB_CHECKLIST_ITEM_TOTAL_KEY to obChecklistItemsTotal
    )


    override fun eventName(): String {
        return title
    }
}
