package app.analytics.events3

import analytics.AnalyticsEvent
import analytics.BaseEvent

/**
 * A tap on one of a profile's top posts: its 1-based position among them (0 when not found) and
 * whether it carries a photo.
 */
class TopPostClickedEvent(
	private val position: Int,
	private val photoPresent: Boolean
): BaseEvent() {

	override val eventParams: HashMap<String, Any?>
		get() = hashMapOf(
			"position" to position,
			"photo_present" to photoPresent
		)

	override val eventName: String =
		AnalyticsEvent.PROFILE_TOP_POSTS_CARD_CLICKED.title
}
