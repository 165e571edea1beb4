/*
 * Reports the opening of a three-dot menu. It carries the action event's parameters except
 * cta_label, and userCount has no default here, so callers must pass it, even as null.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import analytics.BaseEvent

data class CTThreeDotMenuClickedEvent(
    private val navigatedFrom: String,
    private val type: String,
    private val userCount: Int?,
    private val userId: String,
    private val source: String
) : BaseEvent() {
    override val eventParams: HashMap<String, Any?>
        get() = hashMapOf(
            "navigated_from" to navigatedFrom, 
            "type" to type, 
            "user_count" to userCount, 
            "user_id" to userId, 
            "source" to source
        )
    override val eventName: String
        get() = AnalyticsEvent.THREE_DOT_MENU_CLICKED.title
}
