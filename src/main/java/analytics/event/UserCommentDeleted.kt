/*
 * Reports deletion of a user's comment, with its id and photo flag plus entries from the screen
 * and share channel.
 */
package analytics.event

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen
import analytics.ShareChannel

class UserCommentDeleted(
    private val name: String, private val category: String,
    private val id: String?, private val on: ShareChannel, private val screen: Screen,
    private val photo: Boolean
) : BaseEvent() {

    private val title: String = AnalyticsEvent.USER_COMMENT_DELETED.title
    override fun eventParams(): HashMap<String, Any?> {

        // The constructor allows a null id, but the !! here throws NullPointerException if id is
        // still null when the map is built.
        return hashMapOf(
            "name" to name, "id" to id!!, "category" to category,
            "photo" to photo, screen.pair(), on.pair()
        )
    }

    override fun eventName(): String {
        return title
    }
}
