/*
 * Describes the analytics event sent when a photo method is chosen in a conversation. It turns its
 * constructor values into a parameter map and an event name for the BaseEvent contract.
 */
package app.analytics.events5

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.PhotoMethod

class ConversationPhotoMethodSelectedEvent(
    private val groupName: String,
    private val categoryName: String,
    private val count: Int,
    private val id: String,
    private val reminded: Boolean,
    private val friendsFilled: Boolean,
    private val method: PhotoMethod
) : BaseEvent() {

    /**
     * The name is read once, at construction, from the shared AnalyticsEvent entry, so eventName
     * returns the same string on every call.
     */
    private val title = AnalyticsEvent.CONVERSATION_PHOTO_METHOD_SELECTED.title

    /**
     * method.pair() supplies its own key and value, so PhotoMethod decides the key for the photo
     * method, not this map.
     */
    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
        "name" to groupName,
        "category" to categoryName,
        "count" to count,
        "id" to id,
        "reminded" to reminded,
        "friendsFilled" to friendsFilled,
        method.pair()
    )

    override fun eventName(): String = title
}
