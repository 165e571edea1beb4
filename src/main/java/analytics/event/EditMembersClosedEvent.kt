/*
 * Describes the edit-members-closed analytics event, the counterpart of the clicked event: the
 * same three keys, name, category and count, under the EDIT_MEMBERS_CLOSED title.
 */
package analytics.event

import analytics.AnalyticsEvent
import analytics.BaseEvent

class EditMembersClosedEvent(
        private val groupName: String,
        private val categoryName: String,
        private val count: Int
) : BaseEvent() {

    private val title: String = AnalyticsEvent.EDIT_MEMBERS_CLOSED.title
    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
            "name" to groupName,
            "category" to categoryName,
            "count" to count
    )

    override fun eventName(): String = title

}
