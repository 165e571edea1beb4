/*
 * Describes a club card click as an analytics event. The constructor captures the card's context,
 * eventName returns a fixed title from AnalyticsEvent, and eventParams turns the captured values
 * into a key-value map.
 */
package app.club.analytics

import analytics.AnalyticsEvent
import analytics.BaseEvent
import app.screen2.ScreenName
import app.screen2.SectionName

class ClubCardClicked(
    private val screen: ScreenName,
    private val clubName : String,
    private val clubId : String,
    private val position : Int,
    private val memberCount : Int,
    private val friendMemberCount : Int,
    private val section : SectionName,
    private val badge : Int,
    private val joined : Boolean
) : BaseEvent() {

    private val title = AnalyticsEvent.CLUB_CLIKED.title

    override fun eventParams(): HashMap<String, Any?> {
        // A fresh map is built on each call. Screen and section are sent as their title strings,
        // not as the objects.
        return hashMapOf(
            "screen" to screen.title,
            "club_name" to clubName,
            "club_id" to clubId,
            "position" to position,
            "member_count" to memberCount,
            "friend_member_count" to friendMemberCount,
            "section" to section.title,
            "badge" to badge,
            "joined" to joined
        )
    }

    override fun eventName(): String {
        return title
    }
}
