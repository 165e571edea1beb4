package app.analytics.phone

import analytics.AnalyticsEvent
import analytics.BaseEvent

class CountryCodeChangedEvent(private val from: Int, private val to: Int) : BaseEvent() {
    override fun eventParams(): HashMap<String, Any?> = hashMapOf("from" to from, "to" to to)
    override fun eventName(): String = AnalyticsEvent.COUNTRY_CODE_CHANGED.title
}
