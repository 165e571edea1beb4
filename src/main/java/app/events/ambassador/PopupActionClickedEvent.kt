/*
 * Describes a popup action click as an analytics event; the intervention key name and the title
 * are looked up on each call, so only the four constructor strings are stored.
 */
package app.events.ambassador

import analytics.AnalyticsEvent
import analytics.BaseEvent
import app.analytics5.InterventionTypeKey

internal class PopupActionClickedEvent(
    private val ctaLabel: String,
    private val ctaType: String,
    private val type: String,
    private val interventionType: String
) : BaseEvent() {

    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf(
            Pair("cta_label", ctaLabel),
            Pair("cta_type", ctaType),
            Pair("type", type),
            Pair(InterventionTypeKey.key(), interventionType)
        )
    }

    override fun eventName(): String {
        return AnalyticsEvent.POPUP_ACTION_CLICKED.title
    }
}
