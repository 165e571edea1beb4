/*
 * Builds the CONTACT_SEARCH_OPENED analytics event, reporting group and category names, a
 * ShareType and the contact permission flag.
 */
package analytics.event

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.ShareType

class ContactSearchOpenedEvent(
    groupName: String,
    categoryName: String,
    type: ShareType,
    contactPermission: Boolean,
) : BaseEvent() {
    private val group = groupName
    private val category = categoryName
    private val type = type
    private val contactPermission = contactPermission
    private val title = AnalyticsEvent.CONTACT_SEARCH_OPENED.title
    /**
     * The ShareType supplies its own key and value through pair(), and the other three entries use
     * fixed keys. The map therefore has four entries unless pair()'s key equals one of them.
     */
    override fun eventParams(): HashMap<String, Any> {
        return hashMapOf(
            "name" to group,
            "category" to category,
            type.pair(),
            "contact_permission" to contactPermission
        )
    }

    override fun eventName(): String {
        return title
    }

    companion object {
    }
}
