/*
 * Builds the analytics event named by AnalyticsEvent.CONVERSATION_PHOTO_ADDED from the shared
 * conversation fields plus the photo method.
 */
package app.analytics.events5

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.PhotoMethod

class ConversationPhotoAddedEvent(
    private val groupName: String,
    private val categoryName: String,
    private val count: Int,
    private val id: String,
    private val reminded: Boolean,
    private val friendsFilled: Boolean,
    private val method: PhotoMethod
) : BaseEvent() {
    private val title = AnalyticsEvent.CONVERSATION_PHOTO_ADDED.title
    override fun eventName(): String = title
    /**
     * method is analytics.PhotoMethod, not the enum nested in ProfilePhotoSelectedEvent, so that
     * type's pair() sets the key and value added here.
     */
    override fun eventParams(): HashMap<String, Any?> =
        hashMapOf(
            "name" to groupName,
            "category" to categoryName,
            "count" to count,
            "id" to id,
            "reminded" to reminded,
            "friendsFilled" to friendsFilled,
            method.pair()
        )
}
