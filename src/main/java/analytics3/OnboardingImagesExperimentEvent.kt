/*
 * Reports the onboarding image set string passed in, under the key set and the fixed
 * ONBOARDING_IMAGES_EXPERIMENT name.
 */
package analytics3

import analytics.AnalyticsEvent
import analytics.BaseEvent

class OnboardingImagesExperimentEvent(private val set: String) : BaseEvent() {
    override val eventName = AnalyticsEvent.ONBOARDING_IMAGES_EXPERIMENT.title

    override fun eventName(): String {
        return eventName
    }

    override fun eventParams(): HashMap<String, Any> {
        return hashMapOf("set" to set)
    }

}
