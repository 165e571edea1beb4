/*
 * Describes GROUP_INVITE_LINK_CLICKED with a contact permission flag, a selection count and a
 * location.
 */
package app.groups.analytics

import analytics.AnalyticsEvent
import analytics.BaseEvent

class GroupInviteLinkClickedEvent(private val contactPermission: Boolean, private val selectionCount: String, private val location: String) : BaseEvent() {
    private val title = AnalyticsEvent.GROUP_INVITE_LINK_CLICKED.title

    override fun eventParams(): HashMap<String, Any?> {
        // contactPermission goes in as a Boolean while the other two values are strings; the map's
        // Any? value type allows the mix.
        return hashMapOf("contact_permission" to contactPermission, "selection_count" to selectionCount,
                "location" to location)
    }

    override fun eventName(): String = title
}
