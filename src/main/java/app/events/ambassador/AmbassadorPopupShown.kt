/*
 * Describes an ambassador popup being shown as an analytics event under the shared popup-shown
 * name; eventParams gets the intervention key name from InterventionTypeKey.key() on each call.
 */
package app.events.ambassador

import analytics.AnalyticsEvent
import analytics.BaseEvent
import app.analytics5.InterventionTypeKey

internal data class AmbassadorPopupShown(
    private val type: String,
    private val interventionType: String,
    private val source: String
) : BaseEvent() {

    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf(
            Pair("type", type),
            Pair(InterventionTypeKey.key(), interventionType),
            Pair("source", source)
        )
    }

    override fun eventName(): String = AnalyticsEvent.POPUP_SHOWN.title
}
