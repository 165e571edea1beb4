package tracking

import analytics.AnalyticsEvent
import analytics.BaseEvent

/**
 * Back pressed on the OTP screen, its only caller.
 */
class BackPressEvent : BaseEvent() {
    override fun eventParams(): HashMap<String, Any?> = hashMapOf()
    override fun eventName(): String = AnalyticsEvent.OTP_BACK_CLICKED.title
}
