package app.analytics6

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

class GenderAddedEvent(private val gender: String, private val screen: Screen) : BaseEvent() {
    override fun eventParams(): HashMap<String, Any?> = hashMapOf("gender" to gender, "screen" to screen.screenName)
    override fun eventName(): String = AnalyticsEvent.GENDER_ADDED.title
}
