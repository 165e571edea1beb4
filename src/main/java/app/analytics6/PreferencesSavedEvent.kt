/*
 * Reports saved friendship preferences, mapping each constructor value onto the key analytics
 * expects.
 */
package app.analytics6

import analytics.AnalyticsEvent
import analytics.BaseEvent

/** The user saved their friendship preferences ("add" or "edit"): gender wanted, age range, no-age box. */
class PreferencesSavedEvent(
    private val action: String,
    private val genderPreference: Int?,
    private val minAge: Int?,
    private val maxAge: Int?,
    private val ageNoMatter: Boolean,
    private val screenName: String,
    private val source: String?
) : BaseEvent() {
    /**
     * genderPreference goes under "to_meet" and source under "navigated_from"; the min and max
     * ages are sent as given, null included, whatever the no-age checkbox says.
     */
    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
        "action" to action,
        "to_meet" to genderPreference,
        "age_range_min" to minAge,
        "age_range_max" to maxAge,
        "no_age_checkbox_selected" to ageNoMatter,
        "screen" to screenName,
        "navigated_from" to source
    )

    override fun eventName(): String = AnalyticsEvent.PREFERENCES_SAVED.title
}
