/*
 * Analytics event for a share-club click, carrying the club's identity, member, friend and prompt
 * counts, badge and screen.
 */
package club.analytics

import analytics.AnalyticsEvent
import analytics.BaseEvent

class ShareClubClickedEvent(
    private val clubName: String,
    private val clubId: String,
    private val memberCount: Int,
    private val friendMemberCount: Int,
    private val promptCount: Int,
    private val badge: Int,
    private val screen: String? = ""
) : BaseEvent() {
    /**
     * Screen is nullable with an empty-string default, so an explicit null reaches the map as
     * null.
     */
    override fun eventParams() = hashMapOf(
        "club_name" to clubName,
        "club_id" to clubId,
        "member_count" to memberCount,
        "friend_member_count" to friendMemberCount,
        "prompt_count" to promptCount,
        "badge" to badge,
        "screen" to screen
    )

    override fun eventName() = title

    private val title = AnalyticsEvent.SHARE_CLUB_CLICKED.title
}
