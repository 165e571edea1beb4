/*
 * Builds the analytics event for opening the emoji drawer on a post, named by
 * AnalyticsEvent.EMOJI_DRAWER_OPENED. Optional context defaults to empty strings and false, but
 * callers may still pass null, which reaches the map as a null value.
 */
package analytics.events3

import analytics.AnalyticsEvent
import analytics.BaseEvent
import app.screen2.DayPeriod

class EmojiDrawerOpenedEvent(
    private val navigatedFrom: String? = "",
    private val clubName: String? = "",
    private val clubId: String? = "",
    private val postId: String,
    private val userCount: Int,
    private val emojiCount: Int,
    private val sameDayFeed: Boolean,
    private val day: String? = "",
    private val type: String? = "",
    private val theme: String? = "",
    private val topSupportersShown: Boolean? = false,
    private val viewAllShown: Boolean? = false,
    private val self: Boolean? = false

) : BaseEvent() {

    /**
     * postId is sent under "prompt_id", and day is stored twice: under "day" and under the key
     * held in DayPeriod.INSTANCE.value. If that key is also "day", the map keeps one entry.
     */
    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf(
            "navigated_from" to navigatedFrom,
            "club_name" to clubName,
            "club_id" to clubId,
            "prompt_id" to postId,
            "same_day_feed" to sameDayFeed,
            "day" to day,
            "user_count" to userCount,
            "emoji_count" to emojiCount,
            DayPeriod.INSTANCE.value to day,
            "type" to type,
            "theme" to theme,
            "top_supporters_shown" to topSupportersShown,
            "view_all_shown" to viewAllShown,
            "self" to self
        )
    }

    override fun eventName(): String {
        return title
    }

    private val title: String = AnalyticsEvent.EMOJI_DRAWER_OPENED.title
}
