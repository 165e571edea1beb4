/*
 * Reports a click on a post in the explore community carousel, carrying the post's position and
 * its feed context as event parameters.
 */
package analytics.events2

import analytics.AnalyticsEvent
import analytics.BaseEvent

/**
 * postUserId may be null, and it is then sent as a null parameter value rather than being dropped.
 */
class CarouselPostClickedEvent(
    private val postUserId: String?,
    private val position: Int,
    private val screen: String,
    private val journalShared: Boolean,
    private val day : String,
    private val sameDayFeed: Boolean,
    private val lastCardClicked: Boolean,
    private val theme: String
): BaseEvent(){
    override val eventName = AnalyticsEvent.EXPLORE_COMMUNITY_CAROUSEL_POST_CLICKED.title

    /**
     * Rebuilt from the constructor values on every access; the HashMap keeps no key order.
     */
    override val eventParams: HashMap<String, Any?>
        get() = hashMapOf(
            "post_user_id" to postUserId,
            "position" to position,
            "journal_shared" to journalShared,
            "day" to day,
            "same_day_feed" to sameDayFeed,
            "last_card_clicked" to lastCardClicked,
            "screen" to screen,
            "theme" to theme,
        )
}
