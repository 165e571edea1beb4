/*
 * Logs the COMMENT_UBUNTU_UNCLICKED analytics event for a comment, carrying the day, screen, club
 * and prompt it belongs to.
 */
package analytics.events3

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen
import analytics.WeekDay

class UbuntuCommentUnclickedEvent(
    private val day: WeekDay,
    private val currentDay: Boolean,
    private val type: String,
    private val screen: Screen,
    private val clubId: String?,
    private val clubName: String?,
    private val promptId: String?
) : BaseEvent() {

    /**
     * Null club or prompt values stay in the map as null entries. The keys match
     * UbuntuCommentClickedEvent one for one, so changing one event without the other makes the
     * pair diverge.
     */
    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf(
            day.pair(),
            "currentDay" to currentDay,
            "type" to type,
            screen.pair(),
            "club_id" to clubId,
            "club_name" to clubName,
            "prompt_id" to promptId
        )
    }

    override fun eventName(): String {
        return title
    }

    private val title: String = AnalyticsEvent.COMMENT_UBUNTU_UNCLICKED.title
}
