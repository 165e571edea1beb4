package app.analytics4

import analytics.AnalyticsEvent
import analytics.BaseEvent

/**
 * Back pressed on the name entry and coming-soon screens of sign-up.
 */
class BackEvent : BaseEvent() {
    override fun eventParams(): HashMap<String, Any?> = hashMapOf()
    override fun eventName(): String = AnalyticsEvent.NAME_BACK_CLICKED.title
}
