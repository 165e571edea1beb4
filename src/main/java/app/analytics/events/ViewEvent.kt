package app.analytics.events

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

/** The onboarding's first prompt is done and the home screen is viewed next (a Screen Viewed event for home). */
class ViewEvent : BaseEvent() {
    override fun eventParams(): HashMap<String, Any?> = hashMapOf(Screen.HOME.pair(), "time" to System.currentTimeMillis())

    override fun eventName(): String = AnalyticsEvent.SCREEN_VIEWED.title
}
