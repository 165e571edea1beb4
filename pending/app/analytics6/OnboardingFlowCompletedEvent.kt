package app.analytics6

import analytics.AnalyticsEvent
import analytics.BaseEvent

/**
 * Sent when the user update that ends onboarding succeeds; screen is the step it ended on.
 */
class OnboardingFlowCompletedEvent(private val screen: String) : BaseEvent() {
    override fun eventParams(): HashMap<String, Any?> = hashMapOf("screen" to screen)
    override fun eventName(): String = AnalyticsEvent.ONBOARDING_FLOW_COMPLETED.title
}
