/*
 * Analytics event for a friend request response, recording both user identifiers, the accepted
 * flag and the screen.
 */
package app.events

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

import java.util.HashMap

class FriendRequestAcceptedEvent(
  private val by: String, private val of: String, private val accepted: Boolean, private val screen: Screen
): BaseEvent() {
  /**
   * The screen adds its own key through pair(), beside the three fixed keys.
   */
  override fun eventParams(): HashMap<String, Any> =
    hashMapOf(screen.pair(), "by" to by, "of" to of, "accepted" to accepted)
  override fun eventName() = AnalyticsEvent.FRIEND_REQUEST_ACCEPTED.title
}
