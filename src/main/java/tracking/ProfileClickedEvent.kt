package tracking

import analytics.AnalyticsEvent
import analytics.BaseEvent

/**
 * The user's own picture or name was tapped on the profile tab.
 */
class ProfileClickedEvent : BaseEvent() {
    override fun eventParams(): HashMap<String, Any?> = hashMapOf()
    override fun eventName(): String = AnalyticsEvent.MY_PROFILE_CLICKED.title
}
