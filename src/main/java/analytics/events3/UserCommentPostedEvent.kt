/*
 * Builds the analytics event sent when a comment is posted. The constructor gathers feed, club,
 * sticker and thread details and hands the two extras to CTLocationBaseEvent. eventParams flattens
 * everything into one string-keyed map, sent under the USER_COMMENT_POSTED title.
 */
package analytics.events3

import analytics.AnalyticsEvent
import analytics.ContentType
import analytics.Screen
import analytics.ShareChannel
import app.analytics.events3.CTLocationBaseEvent
import app.binding.AppUtils
import java.util.HashMap

class UserCommentPostedEvent(
    private val day: String,
    private val sameDayFeed: Boolean,
    private val screen: Screen,
    private val on: ShareChannel,
    private val stickerId: String?,
    private val photo: Boolean,
    private val clubId: String?,
    private val clubName: String?,
    private val secondaryText: String?,
    private val type: ContentType,
    private val commentType: String,
    private val date: String?,
    private val postUserId: String?,
    private val self: Boolean,
    private val threadedComment: Boolean,
    private val postId: String,
    private val stickerUsed: Boolean,
    private val stickerCategory: String,
    private val stickerName: String,
    private val stickerPosition: Int,
    private val relation: String?,
    private val freeTextEntered: Boolean,
    private val firstExtra: String?,
    private val secondExtra: String?,
) : CTLocationBaseEvent(firstExtra, secondExtra) {

    override val eventName: String = AnalyticsEvent.USER_COMMENT_POSTED.title

    /**
     * userId comes from AppUtils.currentUserId() each time this runs, so it holds the value
     * returned when the map is built, not when the event was constructed. A null clubId, clubName
     * or date falls back to an empty string; for example, clubId = null gives "club_id" to "". A
     * null stickerId, postUserId or relation stays null. postId is sent under the prompt_id key,
     * and type contributes its value string.
     */
    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf(
            "navigated_from" to screen.screenName,
            "day" to day,
            on.pair(),
            "stickerID" to stickerId,
            "same_day_feed" to sameDayFeed,
            "photo" to photo,
            "club_id" to (clubId ?: ""),
            "club_name" to (clubName ?: ""),
            "type" to type.value,
            "prompt_id" to postId,
            "comment_type" to commentType,
            "userId" to AppUtils.currentUserId(),
            "date" to (date ?: ""),
            "post_user_id" to postUserId,
            "self" to self,
            "threaded_comment" to threadedComment,
            "sticker_used" to stickerUsed,
            "sticker_category" to stickerCategory,
            "sticker_name" to stickerName,
            "sticker_position" to stickerPosition,
            "relation" to relation,
            "free_text_entered" to freeTextEntered,
        )
    }
}
