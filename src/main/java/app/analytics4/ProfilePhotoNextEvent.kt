/*
 * Analytics event for Next on the profile photo step, sent with the given screen string under
 * "screen".
 */
package app.analytics4

import analytics.AnalyticsEvent
import analytics.BaseEvent

class ProfilePhotoNextEvent(private val screen: String) : BaseEvent() {
    private val title = AnalyticsEvent.PROFILE_PHOTO_NEXT_CLICKED.getTitle()

    override fun eventParams(): HashMap<String, Any?>? = hashMapOf(
            "screen" to screen,
    )

    override fun eventName(): String {
        return title
    }

}
