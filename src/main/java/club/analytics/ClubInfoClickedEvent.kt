/*
 * Analytics event for a club info click that reports the club's identity, member, friend and
 * prompt counts, badge and screen under fixed keys.
 */
package club.analytics

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

class ClubInfoClickedEvent(
    private val clubName: String,
    private val clubId: String,
    private val memberCount: Int,
    private val friendMemberCount: Int,
    private val promptCount: Int,
    private val badge: Int,
    private val screen: Screen
) :
    BaseEvent() {
    /**
     * Screen is reported by its screenName, not as the Screen object itself.
     */
    override fun eventParams() = hashMapOf(
        "club_name" to clubName,
        "club_id" to clubId,
        "member_count" to memberCount,
        "friend_member_count" to friendMemberCount,
        "prompt_count" to promptCount,
        "badge" to badge,
        "screen" to screen.screenName,
    )

    override fun eventName() = title

    /**
     * The title is fixed for this class and taken from CLUB_INFO_CLICKED.
     */
    private val title = AnalyticsEvent.CLUB_INFO_CLICKED.title
}
