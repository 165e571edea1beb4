package app.analytics6

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

class DateOfBirthAddedEvent(private val dob: String, private val screen: Screen) : BaseEvent() {
    override fun eventParams(): HashMap<String, Any?> = hashMapOf("dob" to dob, "screen" to screen.screenName)
    override fun eventName(): String = AnalyticsEvent.DATE_OF_BIRTH_ADDED.title
}
