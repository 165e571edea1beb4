/*
 * Sends any caller-chosen AnalyticsEvent title with plain "of" and "screen" strings.
 * ScreenNamedEvent does the same but takes a Screen.
 */
package app.analytics.events3

import analytics.AnalyticsEvent
import analytics.BaseEvent

class NamedScreenEvent(
	mEventName: AnalyticsEvent,
	private val of: String,
	private val screen: String
): BaseEvent() {

	override val eventParams: HashMap<String, Any?>
		get() = hashMapOf(
			"of" to of,
			"screen" to screen
		)

	override val eventName: String =
		mEventName.title
}
