package loginevents

import analytics.AnalyticsEvent
import analytics.BaseEvent

class GdprPopupShownEvent : BaseEvent() {
    override fun eventParams(): HashMap<String, Any?> = hashMapOf()
    override fun eventName(): String = AnalyticsEvent.PRIVACY_POPUP_SHOWN.title
}
