/*
 * Records a tap on a profile picture, sending the of value and whether the picture belongs to the
 * same user. The key for that flag comes from ProfileDpKeys.sameUserKey().
 */
package app.analytics.events3

import analytics.AnalyticsEvent
import analytics.BaseEvent

class ProfileDpClickedEvent(
    private val of: String,
    private val isSameUser: Boolean,
) : BaseEvent() {
    private val title = AnalyticsEvent.PROFILE_DP_CLICKED.title

    override fun eventName(): String {
        return title
    }

    override fun eventParams(): HashMap<String, Any?>? {
        return hashMapOf(
            "of" to of,
            ProfileDpKeys.sameUserKey() to isSameUser
        )
    }
}
