package app.analytics.phone

import analytics.AnalyticsEvent
import analytics.BaseEvent

class PhoneProceedFailedEvent : BaseEvent() {
    override fun eventParams(): HashMap<String, Any?> = hashMapOf()
    override fun eventName(): String = AnalyticsEvent.PHONE_NUMBER_ERROR.title
}
