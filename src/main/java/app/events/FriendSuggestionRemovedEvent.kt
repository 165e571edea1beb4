/*
 * Analytics event for removing a friend suggestion; its only parameter is the entry produced by
 * Screen.pair().
 */
package app.events

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

import java.util.HashMap

class FriendSuggestionRemovedEvent(
    private val screen: Screen
): BaseEvent() {
    override fun eventParams(): HashMap<String, Any> = hashMapOf(screen.pair())
    override fun eventName() = AnalyticsEvent.FRIEND_SUGGESTION_REMOVED.title
}
