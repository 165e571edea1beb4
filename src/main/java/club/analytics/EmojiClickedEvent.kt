/*
 * Analytics event for an emoji reaction on a club post, built on CTLocationBaseEvent, which
 * receives nudgeId and levers. Its params describe the post, club and feed context, and the event
 * name is the fixed EMOJI_CLICKED title.
 */
package club.analytics

import analytics.AnalyticsEvent
import analytics.Screen
import app.analytics.events3.CTLocationBaseEvent

class EmojiClickedEvent(
    private val from: String,
    private val to: String,
    private val emojiId: String,
    private val screen: Screen,
    private val clubName: String,
    private val clubId: String,
    private val promptId: String? = null,
    private val extraId: String? = null,
    private val type: String = "",
    private val day: String = "",
    private val theme: String = "",
    private val sameDayFeed: Boolean = false,
    private val relation: String = "",
    nudgeId: String? = null,
    levers: String? = null,
    private val groupId: String? = null
) : CTLocationBaseEvent(nudgeId, levers) {

    /**
     * The map accepts null values, so promptId and groupId are sent as null when they are not
     * given. The post owner goes in as post_user_id, taken from to, and the screen goes in as
     * navigated_from.
     */
    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf(
            "navigated_from" to screen.screenName,
            "post_user_id" to this.to,
            "emoji_id" to this.emojiId,
            "club_name" to this.clubName,
            "club_id" to this.clubId,
            "type" to this.type,
            "day" to this.day,
            "theme" to this.theme,
            "same_day_feed" to this.sameDayFeed,
            "prompt_id" to this.promptId,
            "relation" to this.relation,
            "group_id" to this.groupId
        )
    }

    override fun eventName() = title

    private val title = AnalyticsEvent.EMOJI_CLICKED.title

}
