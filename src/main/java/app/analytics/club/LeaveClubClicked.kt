/*
 * Builds the analytics event for tapping leave on a club. It sends eight fields under fixed keys,
 * named from the LEAVE_CLUB_CLICKED title.
 */
package app.analytics.club

import analytics.AnalyticsEvent
import analytics.BaseEvent

/**
 * Unlike LeaveClubConfirmed, screen arrives here as a plain String and is sent unchanged.
 */
class LeaveClubClicked(
    private val clubName: String,
    private val clubId: String,
    private val memberCount: Int,
    private val friendMemberCount: Int,
    private val promptCount: Int,
    private val badge: Int,
    private val screen: String,
    private val featureType: String
) : BaseEvent() {

    override fun eventParams(): HashMap<String, Any?> {
        // featureType goes out under the key "type".
        return hashMapOf(
            "club_name" to clubName,
            "club_id" to clubId,
            "member_count" to memberCount,
            "friend_member_count" to friendMemberCount,
            "prompt_count" to promptCount,
            "badge" to badge,
            "screen" to screen,
            "type" to featureType
        )
    }

    override val eventName: String = AnalyticsEvent.LEAVE_CLUB_CLICKED.title
}
