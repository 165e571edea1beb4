/*
 * Analytics event sent when leaving a club is confirmed, carrying the same club fields as
 * LeaveClubClickedEvent.
 */
package club.analytics

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

class LeaveClubConfirmedEvent(
    private val clubName: String,
    private val clubId: String,
    private val memberCount: Int,
    private val friendMemberCount: Int,
    private val promptCount: Int,
    private val badge: Int,
    private val featureType: String,
    private val screen: Screen
) : BaseEvent() {
    /**
     * Unlike LeaveClubClickedEvent, screen arrives as a Screen and is reported by its screenName,
     * while featureType goes under type.
     */
    override fun eventParams() = hashMapOf(
        "club_name" to clubName,
        "club_id" to clubId,
        "member_count" to memberCount,
        "friend_member_count" to friendMemberCount,
        "prompt_count" to promptCount,
        "badge" to badge,
        "type" to featureType,
        "screen" to screen.screenName

    )

    override fun eventName() = title

    private val title = AnalyticsEvent.LEAVE_CLUB_CONFIRMED.title
}
