/*
 * Reports that a conversation group was created. It folds the friend, non-friend and new-user
 * counts into one "usertype" string and tags the event with the conversation screen.
 */
package analytics.event

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

class ConversationGroupCreated(
    private val groupName: String,
    private val categoryName: String,
    private val count: Int,
    private val friendCount: Int,
    private val nonFriendCount: Int,
    private val newUserCount: Int,
    private val packId: String,
    private val groupID: String
) : BaseEvent() {
    companion object {
        // Builds the "usertype" value from the member counts.
        fun format(friendCount: Int, nonFriendCount: Int, newUserCount: Int): String {
            // For example, format(2, 1, 0) yields "friend 2, non_friend 1, newuser 0"; negative
            // counts pass through unchanged.
            return "friend $friendCount, non_friend $nonFriendCount, newuser $newUserCount"
        }
    }

    private val title: String = AnalyticsEvent.CONVERSATION_GROUP_CREATED.title

    override fun eventParams(): HashMap<String, Any?> {

        // count is sent as a String here, unlike the Int count in other conversation events. The
        // three member counts appear only inside "usertype", not as separate keys.
        return hashMapOf(
            "name" to groupName, "category" to categoryName,
            "count" to count.toString(), "packid" to packId,
            "usertype" to format(friendCount, nonFriendCount, newUserCount),
            "groupID" to groupID, "screen" to Screen.CONVERSATION.screenName
        )
    }

    override fun eventName(): String {
        return title
    }

}
