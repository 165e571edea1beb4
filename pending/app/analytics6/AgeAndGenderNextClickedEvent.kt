package app.analytics6

import analytics.AnalyticsEvent
import analytics.BaseEvent

class AgeAndGenderNextClickedEvent(private val dob: String, private val gender: String) : BaseEvent() {
    override fun eventParams(): HashMap<String, Any?> = hashMapOf("dob" to dob, "gender" to gender)
    override fun eventName(): String = AnalyticsEvent.AGE_AND_GENDER_NEXT_CLICKED.title
}
