/*
 * Records a tap on club info as an analytics event with club size, friend and prompt counts, badge
 * and the source screen.
 */
package app.analytics.club

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

class ClubInfoClicked(
	private val clubName: String,
	private val clubId: String,
	private val memberCount: Int,
	private val friendMemberCount: Int,
	private val promptCount: Int,
	private val badge: Int,
	private val screen: Screen
) : BaseEvent() {

	override fun eventParams(): HashMap<String, Any?> {
		// The Screen object is sent as its screenName string.
		return hashMapOf(
			"club_name" to clubName,
			"club_id" to clubId,
			"member_count" to memberCount,
			"friend_member_count" to friendMemberCount,
			"prompt_count" to promptCount,
			"badge" to badge,
			"screen" to screen.screenName
		)
	}

	override val eventName: String = AnalyticsEvent.CLUB_INFO_CLICKED.title
}
