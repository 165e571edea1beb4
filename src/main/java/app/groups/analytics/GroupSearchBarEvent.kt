/*
 * Analytics event for a tap on the create-group search bar, sent with the contact permission flag
 * the caller passes.
 */
package app.groups.analytics

import analytics.AnalyticsEvent
import analytics.BaseEvent

class GroupSearchBarEvent(
    private val contactPermission: Boolean
) : BaseEvent() {

    override val eventName: String = AnalyticsEvent.CREATE_GROUP_SEARCH_BAR_CLICKED.title

    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
        "contact_permission" to contactPermission
    )
}
