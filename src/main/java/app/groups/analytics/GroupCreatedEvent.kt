/*
 * Describes GROUP_CREATED with six string values, among them the group id, the user type and
 * several counts, each copied into the parameter map under a snake_case key.
 */
package app.groups.analytics

import analytics.AnalyticsEvent
import analytics.BaseEvent

class GroupCreatedEvent(private val totalCount: String, private val usertype: String, private val groupId: String,
                        private val friendCount: String, private val newuserCount: String,
                        private val lwuserCount: String) : BaseEvent() {
    private val title = AnalyticsEvent.GROUP_CREATED.title

    /**
     * Counts arrive already formatted as strings, so nothing is computed or checked here; the map
     * holds exactly the six constructor values.
     */
    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf("total_count" to totalCount, "usertype" to usertype, "group_id" to groupId,
                "friend_count" to friendCount, "newuser_count" to newuserCount, "lwuser_count" to lwuserCount)
    }

    override fun eventName(): String = title
}
