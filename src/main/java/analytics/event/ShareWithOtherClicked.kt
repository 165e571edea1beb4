/*
 * Reports a tap on sharing a conversation with others, including the shareOutside flag along with
 * group name, category and count.
 */
package analytics.event

import analytics.AnalyticsEvent
import analytics.BaseEvent

class ShareWithOtherClicked(
    private val groupName: String, private val categoryName: String,
    private val count: Int, private val shareOutside: Boolean

) : BaseEvent() {

    private val title: String = AnalyticsEvent.SHARE_WITH_OTHER_CLICKED.title

    override fun eventParams(): HashMap<String, Any?> {

        return hashMapOf(
            "name" to groupName, "category" to categoryName,
            "count" to count, "shareOutside" to shareOutside
        )
    }

    override fun eventName(): String {
        return title
    }

}
