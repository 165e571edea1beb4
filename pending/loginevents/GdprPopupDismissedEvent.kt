package loginevents

import analytics.AnalyticsEvent
import analytics.BaseEvent

/**
 * Sent when the user accepts the privacy popup, which is its only way to close.
 */
class GdprPopupDismissedEvent : BaseEvent() {
    override fun eventParams(): HashMap<String, Any?> = hashMapOf()
    override fun eventName(): String = AnalyticsEvent.PRIVACY_ACCEPTED.title
}
