/*
 * Reports a request to view all comments, sending the name, the category and the screen entry
 * supplied by the caller.
 */
package analytics.event

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

class ViewAllComments(
    private val name: String, private val category: String,
    private val screen: Screen

) : BaseEvent() {

    private val title: String = AnalyticsEvent.VIEW_ALL_COMMENTS.title
    override fun eventParams(): HashMap<String, Any?> {

        return hashMapOf(
            "name" to name, "category" to category,
            screen.pair()
        )
    }

    override fun eventName(): String {
        return title
    }
}
