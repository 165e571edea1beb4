/*
 * Builds the CONTACT_SELECTED analytics event from a name, category, ShareType, contact permission
 * flag and RelationshipType.
 */
package analytics.event

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.RelationshipType
import analytics.ShareType

class ContactSelectedEvent(
    name: String,
    category: String,
    type: ShareType,
    contactPermission: Boolean,
    userType: RelationshipType,
) : BaseEvent() {
    private val name = name
    private val category = category
    private val type = type
    private val contactPermission = contactPermission
    private val userType = userType
    private val title = AnalyticsEvent.CONTACT_SELECTED.title
    override fun eventParams(): HashMap<String, Any> {
        // The ShareType and the RelationshipType each add an entry through their own pair() and
        // come first in the list. A later literal key with the same name would replace either of
        // them, because hashMapOf keeps the last value for each key.
        return hashMapOf(
            type.pair(),
            "contact_permission" to contactPermission,
            userType.pair(),
            "name" to name,
            "category" to category
        )
    }

    override fun eventName(): String {
        return title
    }


}
