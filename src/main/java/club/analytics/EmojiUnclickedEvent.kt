/*
 * Analytics event for removing an emoji reaction, with nullable context fields that default to
 * placeholders such as "na", an empty string or "menu".
 */
package club.analytics

import analytics.AnalyticsEvent
import analytics.BaseEvent

class EmojiUnclickedEvent(
    private val from: String,
    private val to: String,
    private val emojiId: String,
    private val screen: String? = "na",
    private val clubName: String? = "na",
    private val clubId: String? = "na",
    private val postUserId: String? = "",
    private val type: String? = "",
    private val day: String? = "na",
    private val theme: String? = "na",
    private val sameDayFeed: Boolean? = false,
    private val promptId: String? = "",
    private val relation: String? = "na",
    private val method: String? = "menu"
) : BaseEvent() {
    /**
     * Passing null explicitly bypasses a default and puts null in the map. The screen value is
     * sent twice, under screen and under navigated_from, and postUserId is separate from to.
     */
    override fun eventParams() = hashMapOf(
        "from" to from,
        "to" to to,
        "emoji_id" to emojiId,
        "screen" to screen,
        "club_name" to clubName,
        "club_id" to clubId,
        "post_user_id" to postUserId,
        "type" to type,
        "day" to day,
        "theme" to theme,
        "same_day_feed" to sameDayFeed,
        "prompt_id" to promptId,
        "relation" to relation,
        "method" to method,
        "navigated_from" to screen
    )

    override fun eventName() = title

    private val title = AnalyticsEvent.EMOJI_UNCLICKED.title

}
