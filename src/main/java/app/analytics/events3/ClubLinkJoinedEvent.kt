/*
 * Records joining a club through a link. The club's id, name and partnership value are sent under
 * snake_case keys, and the event name is the title read from AnalyticsEvent.CLUB_LINK_JOINED when
 * the object is built.
 */
package app.analytics.events3

import analytics.AnalyticsEvent
import analytics.BaseEvent

class ClubLinkJoinedEvent(
    private val clubId: String,
    private val clubName: String,
    private val clubPartnership: String
) : BaseEvent() {
    private val title = AnalyticsEvent.CLUB_LINK_JOINED.title

    override fun eventName(): String {
        return title
    }

    override fun eventParams(): HashMap<String, Any?>? {
        return hashMapOf(
            "club_id" to clubId,
            "club_name" to clubName,
            "club_partnership" to clubPartnership
        )
    }
}
