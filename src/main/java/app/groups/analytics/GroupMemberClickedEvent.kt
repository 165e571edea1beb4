/*
 * Describes GROUP_MEMBER_CLICKED with a group id, a type and a user type, all strings stored
 * unchanged under group_id, type and usertype.
 */
package app.groups.analytics

import analytics.AnalyticsEvent
import analytics.BaseEvent

class GroupMemberClickedEvent(private val groupId: String, private val type: String, private val usertype: String) : BaseEvent() {
    private val title = AnalyticsEvent.GROUP_MEMBER_CLICKED.title

    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf("group_id" to groupId, "type" to type, "usertype" to usertype)
    }

    override fun eventName(): String = title
}
