/*
 * Analytics event for tapping leave on a club, reporting the club's identity, counts, badge,
 * screen and feature type.
 */
package club.analytics

import analytics.AnalyticsEvent
import analytics.BaseEvent

class LeaveClubClickedEvent(
    private val clubName: String,
    private val clubId: String,
    private val memberCount: Int,
    private val friendMemberCount: Int,
    private val promptCount: Int,
    private val badge: Int,
    private val screen: String,
    private val featureType: String
) : BaseEvent() {
    /**
     * Screen here is a plain string that is passed through unchanged, and featureType is reported
     * under the key type.
     */
    override fun eventParams() = hashMapOf(
        "club_name" to clubName,
        "club_id" to clubId,
        "member_count" to memberCount,
        "friend_member_count" to friendMemberCount,
        "prompt_count" to promptCount,
        "badge" to badge,
        "screen" to screen,
        "type" to featureType
    )

    override fun eventName() = title

    private val title = AnalyticsEvent.LEAVE_CLUB_CLICKED.title

}
