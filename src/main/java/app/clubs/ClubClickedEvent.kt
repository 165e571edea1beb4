/*
 * Reports a tap on a single club as an analytics event. It records the club's identity, its list
 * position and member counts, plus the badge and joined state. eventParams turns these into a new
 * map with snake_case keys each time it is called.
 */
package app.clubs

import analytics.AnalyticsEvent
import analytics.BaseEvent
import app.screen2.ScreenName
import app.screen2.SectionName

class ClubClickedEvent(
    private val screen: ScreenName,
    private val clubName: String,
    private val clubId: String,
    private val position: Int,
    private val memberCount: Int,
    private val friendMemberCount: Int,
    private val section: SectionName,
    private val badge: Int,
    private val joined: Boolean,
    private val sectionPosition: Int? = null
): BaseEvent() {
    override val eventName = AnalyticsEvent.CLUB_CLIKED.title
    /**
     * Both screen and section are sent by their title. sectionPosition defaults to null, and the
     * "section_position" key is still added in that case, so it appears in the map with a null
     * value.
     */
    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
            "screen" to screen.title,
            "club_name" to clubName,
            "club_id" to clubId,
            "position" to position,
            "member_count" to memberCount,
            "friend_member_count" to friendMemberCount,
            "section" to section.title,
            "badge" to badge,
            "joined" to joined,
            "section_position" to sectionPosition
        )

    override fun eventName() = eventName
}
