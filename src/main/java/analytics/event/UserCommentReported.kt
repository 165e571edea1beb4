/*
 * Reports a comment being reported, with name, category, a non-null id and the photo flag, plus
 * entries from the screen and share channel.
 */
package analytics.event

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen
import analytics.ShareChannel

class UserCommentReported(
    private val name: String, private val category: String,
    private val id: String, private val on: ShareChannel, private val screen: Screen,
    private val photo: Boolean
) : BaseEvent() {

    private val title: String = AnalyticsEvent.USER_COMMENT_REPORTED.title
    override fun eventParams(): HashMap<String, Any?> {

        // Unlike the deleted and posted comment events, id here is a non-null String, so no !! is
        // needed.
        return hashMapOf(
            "name" to name, "category" to category,
            "id" to id, screen.pair(), on.pair(), "photo" to photo
        )
    }

    override fun eventName(): String {
        return title
    }
}
