/*
 * Turns the state of a club feed at the moment it opens into an analytics event. It maps ten
 * constructor values to snake_case keys and takes its name from the CLUB_FEED_OPENED title.
 */
package app.analytics.club

import analytics.AnalyticsEvent
import analytics.BaseEvent

class ClubFeedOpened(
	private val day: String?,
	private val postCount: Int,
	private val sameDayFeed: Boolean?,
	private val filterBy: String,
	private val clubId: String,
	private val clubName: String,
	private val badge: Int,
	private val joined: Boolean,
	private val memberCount: Int,
	private val navigatedFrom: String
) : BaseEvent() {

	override val eventName: String = AnalyticsEvent.CLUB_FEED_OPENED.title

	override fun eventParams(): HashMap<String, Any?> {
		// Nullable day and sameDayFeed go in as null entries rather than being left out, so the
		// map always holds all ten keys.
		return hashMapOf(
			"day" to day,
			"post_count" to postCount,
			"same_day_feed" to sameDayFeed,
			"filter_by" to filterBy,
			"club_id" to clubId,
			"club_name" to clubName,
			"badge" to badge,
			"joined" to joined,
			"member_count" to memberCount,
			"navigated_from" to navigatedFrom
		)
	}
}
