/*
 * Logs a tap on editing a photo, with the screen it came from as its only parameter.
 */
package app.analytics.events5

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

class EditPhotoClickedEvent(
    private val screenName: Screen
) : BaseEvent() {

    private val title = AnalyticsEvent.EDIT_PHOTO_CLICKED.title

    /**
     * Only the screen's name string is sent, under the key "screen".
     */
    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
        "screen" to screenName.screenName
    )

    override fun eventName(): String = title
}
