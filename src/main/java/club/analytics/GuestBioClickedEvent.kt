/*
 * Analytics event for a guest bio click, tagged with the club name, club id and week id.
 */
package club.analytics

import analytics.AnalyticsEvent
import analytics.BaseEvent

class GuestBioClickedEvent(
    private val clubName: String,
    private val clubId: String,
    private val weekId: String
) :
    BaseEvent() {
    /**
     * The week key is spelled weekId, unlike the snake_case keys used elsewhere.
     */
    override fun eventParams() = hashMapOf(
        "club_name" to clubName,
        "club_id" to clubId,
        "weekId" to weekId
    )

    override fun eventName() = title

    private val title = AnalyticsEvent.GUEST_BIO_CLICKED.title
}
