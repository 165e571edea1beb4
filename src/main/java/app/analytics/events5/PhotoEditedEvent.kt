/*
 * Reports a photo edit, carrying only the screen's name under the "screen" key.
 */
package app.analytics.events5

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

class PhotoEditedEvent(private val screenName: Screen) : BaseEvent() {

    override fun eventName(): String = AnalyticsEvent.PHOTO_EDITED.title

    override fun eventParams(): HashMap<String?, Any?> = hashMapOf(
        "screen" to screenName.screenName,
    )
}
