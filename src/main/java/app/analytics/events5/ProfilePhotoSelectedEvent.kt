/*
 * Builds the analytics event named by AnalyticsEvent.PROFILE_PHOTO_METHOD_SELECTED from a Boolean
 * flag, a screen entry and a photo method entry.
 */
package app.analytics.events5

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

class ProfilePhotoSelectedEvent(
    private val existed: Boolean,
    private val screen: Screen,
    private val method: PhotoMethod
) : BaseEvent() {
    private val title = AnalyticsEvent.PROFILE_PHOTO_METHOD_SELECTED.title
    override fun eventName(): String = title
    override fun eventParams(): HashMap<String, Any?> =
        hashMapOf(
            "existed" to existed,
            screen.pair(),
            method.pair()
        )

    /**
     * ProfileCoverClickedEvent also uses this enum. Each constant's pair() gives the key "method"
     * with its display text, for example CANCEL gives ("method", "Cancel").
     */
    enum class PhotoMethod(val value: String) {
        TAKE_PHOTO("Take Photo"),
        CHOOSE_PHOTO("Choose Photo"),
        CANCEL("Cancel"),
        REMOVE("Remove");

        fun pair(): Pair<String, String> = Pair(paramName(), value)
        fun paramName(): String = "method"
        fun value(): String = value
    }
}
