/*
 * Reports the active onboarding experiment variant: the screen order and image set passed in, plus
 * the skip colour taken from remote config.
 */
package analytics3

import analytics.AnalyticsEvent
import analytics.BaseEvent
import app.remoteconfig2.RemoteConfigManager

class OnboardingExperimentEvent(private val order: String, private val imageSet: String) : BaseEvent() {

    override val eventName = AnalyticsEvent.ONBOARDING_EXPERIMENT.title

    override fun eventName(): String {
        return eventName
    }

    /**
     * The colour is read each time the parameters are built, not at construction, and the Any?
     * value type admits null there.
     */
    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf(
            "onboarding_screens_order_v2" to order,
            "image_set" to imageSet,
            "onboardingSKIPcolor" to RemoteConfigManager.onboardingSkipColour
        )
    }

}
