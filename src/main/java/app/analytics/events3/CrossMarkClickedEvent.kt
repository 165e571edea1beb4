/*
 * Reports a follow-request cross-mark click, sending the screen's screenName and the of string as
 * two parameters under the FOLLOW_REQUEST_CROSS_MARK_CLICKED title.
 */
package app.analytics.events3

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

class CrossMarkClickedEvent(
	private val screen: Screen,
	private val of: String
): BaseEvent() {

	override fun eventParams(): HashMap<String, Any?> =
		hashMapOf(
			"screen" to screen.screenName,
			"of" to of
		)

	override fun eventName(): String =
		AnalyticsEvent.FOLLOW_REQUEST_CROSS_MARK_CLICKED.title
}
