package events

import analytics.AnalyticsEvent
import analytics.BaseEvent

/** The number of my listeners changed (the listeners list loaded with another count). */
class ListenerCountEvent(private val count: Int) : BaseEvent() {
    override val eventName: String = AnalyticsEvent.LISTENER_COUNT_CHANGED.title
    override val eventParams: HashMap<String, Any?> = hashMapOf("count" to count)
}
