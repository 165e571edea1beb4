/*
 * Describes a create-group button click as an analytics event whose only parameter is the location
 * string passed in.
 */
package app.groups.analytics

import analytics.AnalyticsEvent
import analytics.BaseEvent

class CreateGroupButtonClicked(
    private val location: String
) : BaseEvent() {

    override val eventName: String = AnalyticsEvent.CREATE_GROUP_BTN_CLICKED.title

    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
        "location" to location
    )
}
