/*
 * Analytics event reported under the EMOJI_DRAWER_VIEW_ALL_OPENED title. Its parameters carry the
 * originating screen's name, the emoji and user counts, and the top-supporters flag, rebuilt into
 * a new map on every call.
 */
package app.analytics.emoji

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

data class EmojiDrawerViewAllOpened(
    private val screen: Screen,
    private val emojiCount: Int,
    private val userCount: Int,
    private val topSupportersShown: Boolean
) : BaseEvent() {
    private val eventTitle: String = AnalyticsEvent.EMOJI_DRAWER_VIEW_ALL_OPENED.title

    override fun eventName(): String = eventTitle

    override fun eventParams(): HashMap<String, Any> = hashMapOf(
        "navigated_from" to screen.screenName,
	    "emoji_count" to emojiCount,
	    "user_count" to userCount,
	    "top_supporters_shown" to topSupportersShown,
    )
}
