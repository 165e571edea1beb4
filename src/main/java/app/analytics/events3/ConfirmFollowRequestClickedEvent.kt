/*
 * Records a click confirming a follow request. The Screen's screenName is sent as "navigated_from"
 * and the of value is sent unchanged, and the event name is the title of
 * AnalyticsEvent.CONFIRM_FOLLOW_REQUEST_CLICKED.
 */
package app.analytics.events3

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

class ConfirmFollowRequestClickedEvent(
    private val screen: Screen,
    private val of: String
) : BaseEvent() {
    private val title = AnalyticsEvent.CONFIRM_FOLLOW_REQUEST_CLICKED.title

    override fun eventName(): String {
        return title
    }

    override fun eventParams(): HashMap<String, Any?>? {
        return hashMapOf(
            "navigated_from" to screen.screenName,
            "of" to of
        )
    }
}
