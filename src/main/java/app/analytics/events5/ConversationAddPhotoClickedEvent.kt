/*
 * Builds the analytics event named by AnalyticsEvent.CONVERSATION_ADD_PHOTO_CLICKED, putting the
 * six constructor values into the parameter map under fixed keys.
 */
package app.analytics.events5

import analytics.AnalyticsEvent
import analytics.BaseEvent

class ConversationAddPhotoClickedEvent(
    private val groupName: String,
    private val categoryName: String,
    private val count: Int,
    private val id: String,
    private val reminded: Boolean,
    private val friendsFilled: Boolean
) : BaseEvent() {
    private val title = AnalyticsEvent.CONVERSATION_ADD_PHOTO_CLICKED.title
    override fun eventName(): String = title
    /**
     * The group name goes under "name", not "groupName", and count and the two flags stay Int and
     * Boolean values rather than strings.
     */
    override fun eventParams(): HashMap<String, Any?> =
        hashMapOf(
            "name" to groupName,
            "category" to categoryName,
            "count" to count,
            "id" to id,
            "reminded" to reminded,
            "friendsFilled" to friendsFilled
        )
}
