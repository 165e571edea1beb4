/*
 * Reports a tap on a club's mutual connections as an analytics event. It carries the screen, the
 * club's name and id, and its member and friend-member counts, which eventParams puts into a new
 * map on each call.
 */
package app.clubs

import analytics.AnalyticsEvent
import analytics.BaseEvent
import app.screen2.ScreenName

class MutualConnectionClickedEvent(private val screen: ScreenName,
                                   private val clubName: String,
                        private val clubId: String,
                        private val memberCount: Int,
                        private val friendMemberCount: Int) :
    BaseEvent() {
    override val eventName = AnalyticsEvent.MUTUAL_CONNECTION_CLICKED.title
    /**
     * The screen goes in as its title, while the two counts go in as Int values.
     */
    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
        "screen" to screen.title,
        "club_name" to clubName,
        "club_id" to clubId,
        "member_count" to memberCount,
        "friend_member_count" to friendMemberCount
    )
    override fun eventName() = eventName
}
