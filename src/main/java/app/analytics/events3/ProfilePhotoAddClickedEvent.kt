/*
 * Records a click to add a profile photo. existed is sent as a Boolean, the screen string as
 * "navigated_from" and the PhotoSource's methods property as "method". The event name is the title
 * of AnalyticsEvent.PROFILE_PHOTO_ADD_CLICKED.
 */
package app.analytics.events3

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.PhotoSource

class ProfilePhotoAddClickedEvent(
    private val existed: Boolean,
    private val screen: String,
    private val method: PhotoSource,
) : BaseEvent() {
    private val title = AnalyticsEvent.PROFILE_PHOTO_ADD_CLICKED.title

    override fun eventName(): String {
        return title
    }

    override fun eventParams(): HashMap<String, Any?>? {
        return hashMapOf(
            "existed" to existed,
            "navigated_from" to screen,
            "method" to method.methods
        )
    }
}
