/*
 * Records a click on a comment category, sending its index, name and type. index stays an Int in
 * the map rather than a string, and the event name comes from
 * AnalyticsEvent.COMMENT_CATEGORY_CLICKED.
 */
package app.analytics.events3

import analytics.AnalyticsEvent
import analytics.BaseEvent

class CommentCategoryClickedEvent(
    private val index: Int,
    private val name: String,
    private val type: String
) : BaseEvent() {
    private val title = AnalyticsEvent.COMMENT_CATEGORY_CLICKED.title

    override fun eventName(): String {
        return title
    }

    override fun eventParams(): HashMap<String, Any?>? {
        return hashMapOf(
            "index" to index,
            "name" to name,
            "type" to type
        )
    }

}
