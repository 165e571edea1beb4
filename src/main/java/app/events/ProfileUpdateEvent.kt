package app.events

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

/**
 * The bio was saved on the update-bio screen: where the user came from, whether the bio is filled
 * and its answer texts.
 */
class ProfileUpdateEvent(
    private val screen: Screen, private val bioFilled: Boolean, private val answers: Map<String, String>
) : BaseEvent() {
    override fun eventParams(): HashMap<String, Any> =
        hashMapOf(screen.pair(), "bio_filled" to bioFilled, "answers" to answers)

    override fun eventName() = AnalyticsEvent.FILL_BIO_SAVE.title
}
