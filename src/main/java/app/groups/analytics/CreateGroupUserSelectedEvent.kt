/*
 * Supplies the CREATE_GROUP_USER_SELECTED title as the event name, with a parameter map built from
 * a contact permission flag and a user type string.
 */
package app.groups.analytics

import analytics.AnalyticsEvent
import analytics.BaseEvent

class CreateGroupUserSelectedEvent(private val contactPermission: Boolean, private val userType: String) : BaseEvent() {
    private val title = AnalyticsEvent.CREATE_GROUP_USER_SELECTED.title

    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf("contact_permission" to contactPermission, "usertype" to userType)
    }

    override fun eventName(): String = title
}
