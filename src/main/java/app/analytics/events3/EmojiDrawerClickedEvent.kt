/*
 * Records a click on the emoji drawer for a prompt, optionally inside a club, with the event name
 * taken from the title of AnalyticsEvent.EMOJI_DRAWER_CLICKED.
 */
package app.analytics.events3

import analytics.AnalyticsEvent
import analytics.BaseEvent

class EmojiDrawerClickedEvent(
    private val screen: String?,
    private val promptId: String,
    private val emojiCount: Int?,
    private val clubId: String? = null,
    private val clubName: String? = null,
    private val self: Boolean? = false
) : BaseEvent() {
    private val title = AnalyticsEvent.EMOJI_DRAWER_CLICKED.title

    override fun eventName(): String {
        return title
    }

    override fun eventParams(): HashMap<String, Any?>? {
        // The screen value is sent twice, under "screen" and under "navigated_from". The club
        // fields default to null and self defaults to false, and any null value remains in the map
        // as a key.
        return hashMapOf(
            "screen" to screen,
            "club_id" to clubId,
            "club_name" to clubName,
            "prompt_id" to promptId,
            "emoji_count" to emojiCount,
            "self" to self,
            "navigated_from" to screen
        )
    }
}
