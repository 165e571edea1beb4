/*
 * Reports the clubs onboarding flow event under the fixed CLUBS_ONBOARDING_FLOW name, carrying the
 * caller's flow string under the key active.
 */
package analytics3

import analytics.AnalyticsEvent
import analytics.BaseEvent

class ClubsOnboardingFlowEvent(private val activeFlow: String) : BaseEvent() {

    override val eventName: String = AnalyticsEvent.CLUBS_ONBOARDING_FLOW.title
    override fun eventName(): String {
        return eventName
    }

    override fun eventParams(): HashMap<String, Any> {
        return hashMapOf(
            "active" to activeFlow
        )
    }
}
