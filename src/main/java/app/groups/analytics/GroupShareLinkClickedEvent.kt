package app.groups.analytics

import analytics.AnalyticsEvent
import analytics.BaseEvent

class GroupShareLinkClickedEvent(private val selectionCount: String, private val groupId: String, private val method: GroupInviteEntryPoint) : BaseEvent() {
    private val title = AnalyticsEvent.GROUP_SHARE_LINK_CLICKED.title

    override fun eventParams(): HashMap<String, Any?> {
        // method is a GroupInviteEntryPoint, and only its title string goes into the map.
        return hashMapOf("selection_count" to selectionCount, "group_id" to groupId, "method" to method.title)
    }

    override fun eventName(): String = title
}
