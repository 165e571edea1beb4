/*
 * Reports the join-club dialog being closed under the SKIP_JOIN_CLUB_CLICKED title, with the
 * club's id, url, member count, screen and contact count.
 */
package tracking

import analytics.AnalyticsEvent
import analytics.BaseEvent
import app.screen2.ScreenName

/**
 * The join-club dialog was closed without joining.
 */
class ClubJoinDismissedEvent(
    private val clubId: String,
    private val clubUrl: String,
    private val clubMembersCount: Int,
    private val screen: ScreenName,
    private val contactCount: Int
) : BaseEvent() {
    override val eventName: String = AnalyticsEvent.SKIP_JOIN_CLUB_CLICKED.title
    /**
     * screen is sent through toString(), whereas ClubJoinEvent sends its ScreenName's title.
     */
    override val eventParams: HashMap<String, Any?>
        get() = hashMapOf(
            "club_id" to clubId,
            "club_url" to clubUrl,
            "members_count" to clubMembersCount,
            "screen" to screen.toString(),
            "contact_count" to contactCount
        )
}
