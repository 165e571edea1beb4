/*
 * Reports that conversation samples were viewed, carrying the group, category, count, id, reminded
 * and friends-filled values.
 */
package app.analytics.events5

import analytics.AnalyticsEvent
import analytics.BaseEvent

class ConversationSamplesViewedEvent(
    private val groupName: String,
    private val categoryName: String,
    private val count: Int,
    private val id: String,
    private val reminded: Boolean,
    private val friendsFilled: Boolean
) : BaseEvent() {

    private val title = AnalyticsEvent.CONVERSATION_SAMPLES_VIEWED.title

    /**
     * Unlike the other conversation events here that send a screen, no screen entry is added, so
     * the map has exactly these six keys.
     */
    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
        "name" to groupName,
        "category" to categoryName,
        "count" to count,
        "id" to id,
        "reminded" to reminded,
        "friendsFilled" to friendsFilled
    )

    override fun eventName(): String = title
}
