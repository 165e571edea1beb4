package app.analytics.events2

import analytics.AnalyticsEvent
import analytics.BaseEvent

/** Sent when the listening tab of the listen screen is opened, with the number of listenings shown. */
class ListeningsEvent(private val listenings: Int) : BaseEvent() {

    override fun eventParams(): HashMap<String, Any> = hashMapOf("listenings" to listenings)

    override fun eventName(): String = AnalyticsEvent.LISTENENING_TAB_CLICKED.title
}
