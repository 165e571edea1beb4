/*
 * Turns a comment-related tap into a fixed event title and a parameter map with name, category,
 * id, photo flag, share channel and screen.
 */
package analytics.event

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen
import analytics.ShareChannel

class CommentUbuntuUnclicked(
    private val name: String, private val category: String,
    private val id: String?, private val on: ShareChannel, private val screen: Screen,
    private val photo: Boolean
) : BaseEvent() {
    private val title: String = AnalyticsEvent.COMMENT_UBUNTU_UNCLICKED.title
    override fun eventParams(): HashMap<String, Any?> {
        // The constructor allows a null id, but the !! here throws NullPointerException if id is
        // still null when the map is built.
        return hashMapOf(
            "name" to name, "category" to category,
            "id" to id!!, "photo" to photo, on.pair(), screen.pair()
        )
    }

    override fun eventName(): String {
        return title
    }
}
