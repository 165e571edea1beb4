/*
 * Describes GROUP_ENABLE_CONTACTS_CLICKED with a selection count and a group count, both strings;
 * unlike most sibling events it carries no group id.
 */
package app.groups.analytics

import analytics.AnalyticsEvent
import analytics.BaseEvent

class GroupEnableContactsClickedEvent(private val selectionCount: String, private val groupCount: String) : BaseEvent() {
    private val title = AnalyticsEvent.GROUP_ENABLE_CONTACTS_CLICKED.title

    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf("selection_count" to selectionCount, "group_count" to groupCount)
    }

    override fun eventName(): String = title
}
