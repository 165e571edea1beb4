package tracking

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

/**
 * Settings opened from the given screen of the user's own profile.
 */
class MyProfileScreenEvent(private val screen: Screen) : BaseEvent() {
    override fun eventParams(): HashMap<String, Any?> = hashMapOf(screen.pair())
    override fun eventName(): String = AnalyticsEvent.SETTINGS_CLICKED.title
}
