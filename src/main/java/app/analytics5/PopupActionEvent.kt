/*
 * Builds the analytics event for an action taken on a popup, turning its constructor values into a
 * flat map of named parameters under the POPUP_ACTION_CLICKED name. Only cta and type must be
 * given; every other value has a default, so callers set just the fields that apply.
 */
package app.analytics5

import analytics.AnalyticsEvent
import analytics.BaseEvent

class PopupActionEvent(
    private val cta: String,         // 1. Mandatory Parameter
    private val type: String,        // 2. Mandatory Parameter
    private val id: String? = null,  // 3. Optional
    private val screen: String? = null, // 4. Optional
    private val source: String? = "Journal", // 5. Optional
    private val count: Int? = null,  // 6. Optional
    private val ctaType: String = "",
    private val rating: Float? = 0f,
    private val feedbackBoxPresent: Boolean? = false,
    private val feedbackFilled: Boolean? = false,
    private val journalShared: Boolean? = null,
    private val theme :String?="na",
    private val externalSource: String? = null,
    private val locationCity: String? = null,
    private val locationCountry: String? = null,
    private val domain: String? = null,
    private val element: String? = null,
    private val actionValue: String? = null
) : BaseEvent() {
    private val typeKey = "type"
    private val idKey = "id"
    private val ctaLabelKey: String = "cta_label"
    private val sourceKey: String = "source"
    private val countKey = "count"
    private val ctaTypeKey: String = "cta_type"
    private val locationCityKey = "location_city"
    private val locationCountryKey = "location_country"
    override val eventName: String = AnalyticsEvent.POPUP_ACTION_CLICKED.title

    /**
     * Every key is always present, and values left null stay in the map as null entries. Rating is
     * truncated to an Int, so 4.7f is sent as 4, the default 0f as 0, and null stays null. The
     * screen key name comes from EventKeys rather than a local constant.
     */
    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf(
            idKey to id,
            typeKey to type,
            ctaLabelKey to cta,
            EventKeys.screenKey() to screen,
            sourceKey to source,
            countKey to count,
            ctaTypeKey to ctaType,
            "rating" to rating?.toInt(),
            "feedback_box_present" to feedbackBoxPresent,
            "feedback_filled" to feedbackFilled,
            "journal_shared" to journalShared,
            "theme" to theme,
            "external_source" to externalSource,
            locationCityKey to locationCity,
            locationCountryKey to locationCountry,
            "domain" to domain,
            "element" to element,
            "action_value" to actionValue
                                          )
    }

    override fun eventName(): String = eventName
}
