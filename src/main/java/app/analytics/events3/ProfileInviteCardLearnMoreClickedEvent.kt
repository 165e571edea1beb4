/*
 * Records a click on the profile invite card's learn-more action with a single parameter, the cta
 * value. It is sent under the uppercase key "CTA".
 */
package app.analytics.events3

import analytics.AnalyticsEvent
import analytics.BaseEvent

class ProfileInviteCardLearnMoreClickedEvent(private val cta: String) : BaseEvent() {
    private val ctaKey = "CTA"
    private val title = AnalyticsEvent.PROFILE_INVITE_CARD_LEARN_MORE_CLICKED.title

    override fun eventName(): String {
        return title
    }

    override fun eventParams(): HashMap<String, Any?>? {
        return hashMapOf(
            ctaKey to cta
        )
    }
}
