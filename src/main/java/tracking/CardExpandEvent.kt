/*
 * Reports an expanded journal card. Its parameters combine the screen entry from Screen.pair()
 * with the day string, whether that day is today, and an optional content id, rebuilt on every
 * call.
 */
package tracking

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

/**
 * A collapsed journal card was expanded on the given screen.
 */
class CardExpandEvent(
    private val containerScreen: Screen,
    private val screenDate: String,
    private val screenDateIsToday: Boolean,
    private val contentId: String?
) : BaseEvent() {
    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
        containerScreen.pair(),
        "day" to screenDate,
        "is_today" to screenDateIsToday,
        "content_id" to contentId
    )

    override fun eventName(): String = AnalyticsEvent.JOURNAL_EXPANDED.title
}
