/*
 * Records a tap on Next on the name step, sending both the first and last name in one map under
 * "firstname" and "lastname".
 */
package app.onboarding2

import analytics.AnalyticsEvent
import analytics.BaseEvent

class NameNextClickedEvent(private val firstName: String, private val lastName: String): BaseEvent() {
    override val eventName= AnalyticsEvent.NAME_NEXT_CLICKED.title
    override fun eventParams(): HashMap<String, Any?> =hashMapOf("firstname" to firstName,"lastname" to lastName)
    override fun eventName()=eventName
}
