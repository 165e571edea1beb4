/*
 * Reports the edit-preferences screen opening with the via route, the toMeet value, the age range
 * bounds, the no-age checkbox state, the screen and the navigation source.
 */
package app.analytics.preferences

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

class EditPreferencesScreenOpenedEvent(
	private val via: String,
	private val toMeet: String?,
	private val ageRangeMin: Int?,
	private val ageRangeMax: Int?,
	private val screen: Screen?,
	private val noAgeCheckboxSelected: Boolean,
	private val navigatedFrom: String?
): BaseEvent() {

	/**
	 * Nullable arguments still produce their keys. For example, a null screen sends null under
	 * "screen" instead of dropping the key.
	 */
	override val eventParams: HashMap<String, Any?>
		get() = hashMapOf(
			"via" to via,
			"to_meet" to toMeet,
			"age_range_min" to ageRangeMin,
			"age_range_max" to ageRangeMax,
			"screen" to screen?.screenName,
			"no_age_checkbox_selected" to noAgeCheckboxSelected,
			"navigated_from" to navigatedFrom
		)

	override val eventName: String =
		AnalyticsEvent.EDIT_PREFERENCES_SCREEN_OPENED.title
}
