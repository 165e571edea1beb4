/*
 * Builds the MEMBER_ADDED analytics event. Other events here send each member count under its own
 * key. This one merges the joined, yet-to-join and prompt-filled counts into a single "usertype"
 * string built by userTypeLabel().
 */
package analytics.event

import analytics.AnalyticsEvent
import analytics.BaseEvent

class MemberAddedEvent(
    groupName: String,
    categoryName: String,
    count: Int,
    joinedCount: Int,
    yetToJoinCount: Int,
    promptFilledCount: Int
) : BaseEvent() {
    private val group = groupName
    private val category = categoryName
    private val count = count
    private val joinedCount = joinedCount
    private val yetToJoinCount = yetToJoinCount
    private val promptFilledCount = promptFilledCount
    private val title = AnalyticsEvent.MEMBER_ADDED.title

    override fun eventParams(): HashMap<String, Any> {
        return hashMapOf(
            "name" to group,
            "category" to category,
            "count" to count,
            "usertype" to userTypeLabel(joinedCount, yetToJoinCount, promptFilledCount)
        )
    }

    override fun eventName(): String {
        return title
    }

    companion object {
        /**
         * Formats three counts into one label. eventParams() passes joinedCount as friend,
         * yetToJoinCount as nonFriend and promptFilledCount as newUser, so counts of 2, 1 and 0
         * give "friend 2, non_friend 1, newuser 0".
         */
        fun userTypeLabel(friend: Int, nonFriend: Int, newUser: Int): String {
            return "friend $friend, non_friend $nonFriend, newuser $newUser"
        }
    }
}
