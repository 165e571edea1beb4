package events

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

/** The user opened their own profile for editing, from the given screen. */
class UserProfileOpenEvent(private val screen: Screen) : BaseEvent() {
    override val eventName: String = AnalyticsEvent.EDIT_PROFILE_CLICKED.title
    override val eventParams: HashMap<String, Any?> get() = hashMapOf("screen" to screen.screenName)
}
