/*
 * Analytics event that records a discover-clubs click with the club name, click count and screen.
 */
package club.analytics

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

class DiscoverClubsClickedEvent(
    private val clubName: String,
    private val clubsClicked: Int,
    private val screen: Screen
) :
    BaseEvent() {
    /**
     * The clubsClicked count goes under the key clubs_clicked, and screen is sent as its
     * screenName.
     */
    override fun eventParams() = hashMapOf(
        "club_name" to clubName,
        "screen" to screen.screenName,
        "clubs_clicked" to clubsClicked,
    )

    override fun eventName() = title

    private val title = AnalyticsEvent.DISCOVER_CLUBS_CLICKED.title
}
