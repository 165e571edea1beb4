/*
 * Describes a group-creation analytics event: eventName gives the CREATE_GROUP_CLICKED title and
 * eventParams maps the group's name, category and count plus one combined member-type label.
 */
package analytics.event

import analytics.AnalyticsEvent
import analytics.BaseEvent

class CreateGroupEvent(
        private val groupName: String,
        private val categoryName: String,
        private val count: Int,
        private val friendCount: Int,
        private val nonFriendCount: Int,
        private val newUserCount: Int
) : BaseEvent() {

    private val title: String = AnalyticsEvent.CREATE_GROUP_CLICKED.title
    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
            "name" to groupName,
            "category" to categoryName,
            "count" to count,
            "usertype" to userTypeLabel(friendCount, nonFriendCount, newUserCount)
    )

    override fun eventName(): String = title

    companion object {
        /**
         * Joins the three counts into one string; for 2, 0 and 1 it returns "friend 2, non_friend
         * 0, newuser 1".
         */
        fun userTypeLabel(friendCount: Int, nonFriendCount: Int, newUserCount: Int): String =
                "friend $friendCount, non_friend $nonFriendCount, newuser $newUserCount"
    }

}
