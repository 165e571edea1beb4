/*
 * Builds the popup-shown event: three caller-supplied strings sent under fixed keys, with the name
 * taken from AnalyticsEvent.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import analytics.BaseEvent

data class CTPopupShownEvent(
    private val type: String,
    private val interventionType: String,
    private val source: String
) : BaseEvent() {
    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf(
            "type" to type,
            "intervention_type" to interventionType,
            "source" to source
        )
    }

    override fun eventName(): String = AnalyticsEvent.POPUP_SHOWN.title
}
