/*
 * Reports a click on an action in a three-dot menu through BaseEvent.track, which merges these
 * parameters into its base map before sending.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import analytics.BaseEvent

data class CTThreeDotMenuActionClickedEvent(
    private val navigatedFrom: String,
    private val ctaLabel: String,
    private val type: String,
    private val userCount: Int? = null,
    private val userId: String,
    private val source: String
) : BaseEvent() {
    override val eventName: String
        get() = AnalyticsEvent.THREE_DOT_MENU_ACTION_CLICKED.title

    /**
     * A null userCount still puts the user_count key in the map, with a null value.
     */
    override val eventParams: HashMap<String, Any?>
        get() = hashMapOf(
            "navigated_from" to navigatedFrom, 
            "cta_label" to ctaLabel, 
            "type" to type, 
            "user_count" to userCount, 
            "user_id" to userId, 
            "source" to source
        )
}
