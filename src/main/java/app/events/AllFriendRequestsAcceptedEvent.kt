/*
 * Analytics event for accepting all pending friend requests, reporting the screen and the number
 * accepted.
 */
package app.events

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

import java.util.HashMap

class AllFriendRequestsAcceptedEvent(
    private val screen: Screen = Screen.POPUP,
    private val count: Int
): BaseEvent() {
    override fun eventParams(): HashMap<String, Any> = hashMapOf(screen.pair(), "count" to count)
    override fun eventName() = AnalyticsEvent.ALL_FRIEND_REQUESTS_ACCEPTED.title
}
