package app.events.ambassador

import analytics.AnalyticsEvent
import analytics.BaseEvent

/** The ambassador row in settings was tapped. */
class AmbassadorActionEvent : BaseEvent() {
    override val eventName: String = AnalyticsEvent.BE_AN_AMBASSADOR_CLICKED.title
    override val eventParams: HashMap<String, Any?> = hashMapOf()
}
