package events

import analytics.AnalyticsEvent
import analytics.BaseEvent

/** The ambassador settings screen was opened; is_ambassador as the detail screen events send it. */
class AmbassadorScreenEvent(private val isAmbassador: Boolean) : BaseEvent() {
    override fun eventParams(): HashMap<String, Any?> = hashMapOf("is_ambassador" to isAmbassador)

    override fun eventName(): String = AnalyticsEvent.AMBASSADOR_SETTINGS_OPENED.title
}
