/*
 * Records the start of writing a comment as one analytics event named by
 * AnalyticsEvent.COMMENT_STARTED. The constructor captures the screen, channel, club, prompt and
 * post context, and eventParams flattens that context into a fresh map each time it is called.
 */
package analytics.events3

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.ContentType
import analytics.Screen
import analytics.ShareChannel
import analytics.WeekDay
import app.binding.AppUtils

class CommentStartedEvent(
    private val day: WeekDay,
    private val sameDayFeed: Boolean,
    private val screen: Screen,
    private val on: ShareChannel,
    private val clubId: String?,
    private val clubName: String?,
    private val promptId: String?,
    private val type: ContentType,
    private val date: String?,
    private val postUserId: String?,
    private val self: Boolean,
    private val threadedComment: Boolean,
    private val commentType: String,
    private val relation: String?
) : BaseEvent() {

    /**
     * Nullable values such as clubId or relation go into the map as null entries rather than being
     * left out. "userId" is read from AppUtils.getUserIdentifier() on every call, not when the
     * event is constructed.
     */
    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf(
            "navigated_from" to screen.screenName,
            on.pair(),
            "same_day_feed" to sameDayFeed,
            "club_id" to clubId,
            "club_name" to clubName,
            "type" to type.value,
            "prompt_id" to promptId,
            "userId" to AppUtils.getUserIdentifier(),
            "date" to date,
            "post_user_id" to postUserId,
            "self" to self,
            "threaded_comment" to threadedComment,
            "comment_type" to commentType,
            "relation" to relation
        )
    }

    override fun eventName(): String {
        return title
    }

    private val title: String = AnalyticsEvent.COMMENT_STARTED.title
}
