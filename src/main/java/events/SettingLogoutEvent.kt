package events

import analytics.AnalyticsEvent
import analytics.BaseEvent

/** Log out was confirmed in settings. */
class SettingLogoutEvent : BaseEvent() {
    override val eventName: String = AnalyticsEvent.LOGOUT.title
    override val eventParams: HashMap<String, Any?> = hashMapOf()
}
