/*
 * Builds the analytics event named by AnalyticsEvent.CONVERSATION_PHOTO_CHANGED, carrying the six
 * shared conversation fields and no photo method.
 */
package app.analytics.events5

import analytics.AnalyticsEvent
import analytics.BaseEvent

class ConversationPhotoChangedEvent(
    private val groupName: String,
    private val categoryName: String,
    private val count: Int,
    private val id: String,
    private val reminded: Boolean,
    private val friendsFilled: Boolean
) : BaseEvent() {
    private val title = AnalyticsEvent.CONVERSATION_PHOTO_CHANGED.title
    override fun eventName(): String = title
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
