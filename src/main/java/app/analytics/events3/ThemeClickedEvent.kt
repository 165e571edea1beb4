/*
 * Reports a theme click with the screen, day and theme strings and the sameDayFeed flag. All four
 * are non-null, so every key always holds a value.
 */
package app.analytics.events3

import analytics.AnalyticsEvent
import analytics.BaseEvent

class ThemeClickedEvent(
	private val screen: String,
	private val day: String,
	private val theme: String,
	private val sameDayFeed: Boolean
): BaseEvent() {

	override val eventParams: HashMap<String, Any?>
		get() = hashMapOf(
			"day" to day,
			"screen" to screen,
			"theme" to theme,
			"same_day_feed" to sameDayFeed
		)

	override val eventName: String =
		AnalyticsEvent.THEME_CLICKED.title
}
