/*
 * Sends any caller-chosen AnalyticsEvent title with an "of" string and the given Screen's
 * screenName, which is read whenever eventParams is accessed.
 */
package app.analytics.events3

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

class ScreenNamedEvent(
	mEventName:AnalyticsEvent,
	private val of: String,
	private val screen: Screen
): BaseEvent() {

	override val eventParams: HashMap<String, Any?>
		get() = hashMapOf(
			"of" to of,
			"screen" to screen.screenName
		)

	override val eventName: String =
		mEventName.title
}
