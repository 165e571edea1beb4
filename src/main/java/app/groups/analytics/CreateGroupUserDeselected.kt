/*
 * Describes a user being deselected during group creation, sending the contact permission flag and
 * the user type, which goes under the usertype key.
 */
package app.groups.analytics

import analytics.AnalyticsEvent
import analytics.BaseEvent

class CreateGroupUserDeselected(
    private val contactPermission: Boolean,
    private val userType: String
) : BaseEvent() {

    override val eventName: String = AnalyticsEvent.CREATE_GROUP_USER_DESELECTED.title

    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
        "contact_permission" to contactPermission,
        "usertype" to userType
    )
}
