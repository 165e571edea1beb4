/*
 * Builds the popup action event from five caller-supplied strings, with its name taken from
 * AnalyticsEvent rather than ChatEvent.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import analytics.BaseEvent

data class CTPopupActionClickedEvent(
    private val ctaLabel: String,
    private val ctaType: String,
    private val type: String,
    private val interventionType: String,
    private val source: String
) : BaseEvent() {
    /**
     * Every value is a plain string, stored under its key as given, with no conversion or joining.
     */
    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf(
            "cta_label" to ctaLabel,
            "cta_type" to ctaType,
            "type" to type,
            "intervention_type" to interventionType,
            "source" to source
        )
    }
    override fun eventName(): String = AnalyticsEvent.POPUP_ACTION_CLICKED.title
}
