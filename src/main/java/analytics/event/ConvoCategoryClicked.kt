/*
 * Reports a tap on a conversation category as a fixed title plus the category name and the
 * position given by the caller.
 */
package analytics.event

import analytics.AnalyticsEvent
import analytics.BaseEvent

class ConvoCategoryClicked(
    private val name: String, private val position: Int
) : BaseEvent() {
    private val title: String = AnalyticsEvent.CONVO_CATEGORY_CLICKED.title

    override fun eventParams(): HashMap<String, Any?> {

        return hashMapOf(
            "name" to name, "position" to position
        )
    }

    override fun eventName(): String {
        return title
    }

}
