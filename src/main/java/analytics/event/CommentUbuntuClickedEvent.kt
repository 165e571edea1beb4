/*
 * Builds the COMMENT_UBUNTU_CLICKED analytics event from a name, category, id, photo flag, share
 * channel and screen.
 */
package analytics.event

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.ShareChannel
import analytics.Screen

class CommentUbuntuClickedEvent(
    name: String,
    category: String,
    id: String?,
    on: ShareChannel,
    screen: Screen,
    photo: Boolean
) : BaseEvent() {
    private val name = name
    private val category = category
    private val id = id
    private val on = on
    private val screen = screen
    private val photo = photo
    private val title = AnalyticsEvent.COMMENT_UBUNTU_CLICKED.title
    /**
     * id must be non-null when this runs. The map's value type is non-null Any, so id!! is used,
     * and it throws NullPointerException for a null id even though the constructor accepts one.
     */
    override fun eventParams(): HashMap<String, Any> {
        return hashMapOf(
            "name" to name,
            "category" to category,
            "id" to id!!,
            "photo" to photo,
            on.pair(),
            screen.pair()
        )
    }

    override fun eventName(): String {
        return title
    }
}
