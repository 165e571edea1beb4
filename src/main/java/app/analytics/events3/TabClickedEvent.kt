/*
 * Records a tab switch. The destination and the origin are both TabDestination constants, and
 * their labels are sent together with the badgeActive flag.
 */
package app.analytics.events3

import analytics.AnalyticsEvent
import analytics.BaseEvent

class TabClickedEvent(
	private val to: TabDestination,
	private val from: TabDestination,
	private val badgeActive: Boolean
): BaseEvent() {

	/**
	 * Each constant maps to the label that is sent. For example, HOME is sent as "Daily Feed" and
	 * EXPLORE as "Explore Feed".
	 */
	enum class TabDestination(val value: String) {
		CLUBS("Clubs"),
		HOME("Daily Feed"),
		PROFILE("Profile"),
		ACTIVITY("Activity"),
		EXPLORE("Explore Feed"),
		MESSAGES("Messages"),
		CONVERSATIONS("conversations");

		fun value(): String {
			return value
		}
	}

	override val eventParams: HashMap<String, Any?>
	get() = hashMapOf(
		"to" to to.value,
		"from" to from.value,
		"badge_active" to badgeActive
		)

	override val eventName: String =
		AnalyticsEvent.TAB_CLICKED.title
}
