/*
 * Records the first name entered during onboarding as an analytics event, sent in a one-entry map
 * under the key "firstname".
 */
package app.onboarding2

import analytics.AnalyticsEvent
import analytics.BaseEvent

class FirstNameAddedEvent(private val firstname: String):
    BaseEvent() {
    override val eventName = AnalyticsEvent.FIRST_NAME_ADDED.title
    override fun eventParams(): HashMap<String, Any?> =hashMapOf("firstname" to firstname)
    override fun eventName()=eventName
}
