package app.analytics.events2

import analytics.AnalyticsEvent
import analytics.BaseEvent

/** Sent when the listeners tab of the listen screen is opened, with the number of listeners shown. */
class ListenersEvent(private val listeners: Int) : BaseEvent() {

    override fun eventParams(): HashMap<String, Any> = hashMapOf("listeners" to listeners)

    override fun eventName(): String = AnalyticsEvent.LISTENERS_TAB_CLICKED.title
}
