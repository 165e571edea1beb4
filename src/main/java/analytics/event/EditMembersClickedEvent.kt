/*
 * Describes the edit-members-clicked analytics event: eventName returns the EDIT_MEMBERS_CLICKED
 * title and eventParams maps the group name, category and count.
 */
package analytics.event

import analytics.AnalyticsEvent
import analytics.BaseEvent

class EditMembersClickedEvent(
        private val groupName: String,
        private val categoryName: String,
        private val count: Int
) : BaseEvent() {

    /**
     * Resolved once per instance, at construction.
     */
    private val title: String = AnalyticsEvent.EDIT_MEMBERS_CLICKED.title
    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
            "name" to groupName,
            "category" to categoryName,
            "count" to count
    )

    override fun eventName(): String = title

}
