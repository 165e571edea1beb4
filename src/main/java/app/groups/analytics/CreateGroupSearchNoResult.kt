/*
 * Describes a create-group search that found nothing as an analytics event, sending the query text
 * and the contact permission flag.
 */
package app.groups.analytics

import analytics.AnalyticsEvent
import analytics.BaseEvent

class CreateGroupSearchNoResult(
    private val contactPermission: Boolean,
    private val query: String
) : BaseEvent() {

    override val eventName: String = AnalyticsEvent.CREATE_GROUP_SEARCH_NO_RESULT.title

    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
        "contact_permission" to contactPermission,
        "query" to query
    )
}
