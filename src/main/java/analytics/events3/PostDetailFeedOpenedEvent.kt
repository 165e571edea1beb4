/*
 * Turns the opening of a post's detail feed into an analytics event. The constructor takes the
 * post, viewer and club context and passes the two extras up to CTLocationBaseEvent. eventParams
 * then turns the stored values into a string-keyed map that is sent with eventName.
 */
package analytics.events3

import analytics.AnalyticsEvent
import analytics.Screen
import analytics.ShareSection
import app.analytics.events3.CTLocationBaseEvent
import java.util.HashMap

class PostDetailFeedOpenedEvent (
    private val navigatedFrom: Screen,
    private val photoPresent: Boolean,
    private val self: Boolean,
    private val postUserId: String,
    private val relation: String,
    private val featureType: ShareSection,
    private val clubId: String,
    private val clubName: String,
    private val viewMoreVisible: Boolean,
    private val day: String?,
    private val sameDayFeed: Boolean?,
    private val firstExtra: String?,
    private val secondExtra: String?
): CTLocationBaseEvent(firstExtra, secondExtra) {

    override val eventName: String = AnalyticsEvent.POST_DETAIL_FEED_OPENED.title

    /**
     * Builds a new map on each call. A null day or sameDayFeed is kept as a null value under its
     * key rather than left out. navigatedFrom and featureType are reduced to their screenName and
     * title strings.
     */
    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf(
            "navigated_from" to navigatedFrom.screenName,
            "photo_present" to photoPresent,
            "self" to self,
            "post_user_id" to postUserId,
            "relation" to relation,
            "type" to featureType.title,
            "club_id" to clubId,
            "club_name" to clubName,
            "view_more_visible" to viewMoreVisible,
            "day" to day,
            "same_day_feed" to sameDayFeed
        )
    }
}
