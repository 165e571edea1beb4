/*
 * Builds an analytics event named by the MEMBER_REMOVE_CLICKED title, the same name
 * MemberRemoveConfirmedEvent reports. It carries a "usertype" entry in place of "confirmed".
 */
package analytics.event

import analytics.AnalyticsEvent
import analytics.BaseEvent

class MemberRemoveUserTypeEvent(groupName: String, categoryName: String, count: Int, joined: Boolean) : BaseEvent() {
    private val group = groupName
    private val category = categoryName
    private val count = count
    private val joined = joined
    private val title = AnalyticsEvent.MEMBER_REMOVE_CLICKED.title
    /**
     * joined=true is sent as "joined", and false as "yettojoin".
     */
    override fun eventParams(): HashMap<String, Any> {
        return hashMapOf(
            "name" to group,
            "category" to category,
            "count" to count,
            "usertype" to if (joined) "joined" else "yettojoin"
        )
    }

    override fun eventName(): String {
        return title
    }

}
