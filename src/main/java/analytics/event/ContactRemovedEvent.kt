/*
 * Builds the CONTACT_REMOVED analytics event from group and category names, a ShareType, a flag
 * for whether contact permission is held, and a RelationshipType.
 */
package analytics.event

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.RelationshipType
import analytics.ShareType

class ContactRemovedEvent(
    groupName: String,
    categoryName: String,
    screen: ShareType,
    contactPermission: Boolean,
    userType: RelationshipType,
) : BaseEvent() {
    private val group = groupName
    private val category = categoryName
    private val screen = screen
    private val contactPermission = contactPermission
    private val userType = userType
    private val title = AnalyticsEvent.CONTACT_REMOVED.title
    /**
     * screen adds its own entry through pair(), while userType is stored as the RelationshipType
     * object itself under the fixed key "usertype". If screen's key equalled a later literal key,
     * hashMapOf would keep the later value.
     */
    override fun eventParams(): HashMap<String, Any> {
        return hashMapOf(
            "name" to group,
            "category" to category,
            screen.pair(),
            "contact_permission" to contactPermission,
            "usertype" to userType
        )
    }

    override fun eventName(): String {
        return title
    }

    companion object {
    }
}
