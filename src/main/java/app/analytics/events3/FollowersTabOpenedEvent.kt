/*
 * Reports the followers tab being opened, with the follower count (which may be null) and the name
 * of the screen it was reached from.
 */
package app.analytics.events3

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

class FollowersTabOpenedEvent(
	private val followerCount: Int?,
	private val navigatedFrom: Screen
): BaseEvent() {

	override val eventParams: HashMap<String, Any?>
		get() = hashMapOf(
			"follower_count" to followerCount,
			"navigated_from" to navigatedFrom.screenName
		)

	override val eventName: String =
		AnalyticsEvent.FOLLOWERS_TAB_OPENED.title
}
