package events

import analytics.AnalyticsEvent
import analytics.BaseEvent

/** The ambassador switch in settings was flipped; is_ambassador is the switch's new state. */
class AmbassadorToggleEvent(private val isAmbassador: Boolean) : BaseEvent() {
    override fun eventParams(): HashMap<String, Any?> = hashMapOf("is_ambassador" to isAmbassador)

    override fun eventName(): String = AnalyticsEvent.AMBASSADOR_TOGGLE_CLICKED.title
}
