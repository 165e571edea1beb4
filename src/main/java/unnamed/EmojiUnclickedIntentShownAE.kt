/*
 * An analytics event whose name comes from the EMOJI_UNCLICKED_INTENT_SHOWN constant and whose
 * parameters are the constructor values under snake_case keys. Null values are still sent as keys.
 * screen is sent twice, as "screen" and as "navigated_from".
 */
package unnamed

import analytics.AnalyticsEvent
import analytics.BaseEvent

class EmojiUnclickedIntentShownAE(
	private val emojiId: String,
	private val screen: String?,
	private val clubName: String?,
	private val clubId: String?,
	private val postUserId: String?,
	private val type: String?,
	private val day: String?,
	private val theme: String?,
	private val sameDayFeed: Boolean?,
	private val promptId: String?,
	private val relation: String?,
	private val method: String?
) : BaseEvent() {
	override fun eventName(): String {
		return eventTitle
	}

	override fun eventParams(): HashMap<String, Any?> {
		return hashMapOf(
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
	}

	/**
	 * The initializer runs during construction even though it is written after the methods, so
	 * eventName returns the title on any constructed instance.
	 */
	private val eventTitle: String = AnalyticsEvent.EMOJI_UNCLICKED_INTENT_SHOWN.title
}
