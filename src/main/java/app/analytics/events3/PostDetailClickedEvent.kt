/*
 * Records a click into a post's detail. It carries the poster's user id, the weekday, the feed
 * flag, the screen, the comment count, and whether a photo and view-more are shown. It extends
 * CTLocationBaseEvent and passes extraOne and extraTwo to that constructor.
 */
package app.analytics.events3

import analytics.AnalyticsEvent
import analytics.WeekDay

class PostDetailClickedEvent(
    private val postUserId: String,
    private val day: WeekDay,
    private val sameDayFeed: Boolean?,
    private val screen: String,
    private val commentCount: Int,
    private val photoPresent: Boolean,
    private val viewMoreVisible: Boolean,
    extraOne: String?,
    extraTwo: String?
) : CTLocationBaseEvent(extraOne, extraTwo) {
    private val title = AnalyticsEvent.POST_DETAIL_CLICKED.title
    override fun eventName(): String {
        return title
    }

    override fun eventParams(): HashMap<String, Any?>? {
        // extraOne and extraTwo are not added to this map. day.pair() contributes the weekday
        // entry, with its key chosen by WeekDay.
        return hashMapOf(
            "post_user_id" to postUserId,
            day.pair(),
            "same_day_feed" to sameDayFeed,
            "screen" to screen,
            "comment_count" to commentCount,
            "photo_present" to photoPresent,
            "view_more_visible" to viewMoreVisible
        )
    }
}
