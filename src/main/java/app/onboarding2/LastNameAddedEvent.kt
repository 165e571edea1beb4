/*
 * Records the last name entered during onboarding as an analytics event, sent in a one-entry map
 * under the key "lastname".
 */
package app.onboarding2

import analytics.AnalyticsEvent
import analytics.BaseEvent

class LastNameAddedEvent(private val lastname: String):
    BaseEvent() {
    override val eventName = AnalyticsEvent.LAST_NAME_ADDED.title
    override fun eventParams(): HashMap<String, Any?> =hashMapOf("lastname" to lastname)
    override fun eventName()=eventName
}
