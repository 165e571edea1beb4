/*
 * Reports that the share-with-others option was shown, using the same name, category and count
 * keys as ShareWithOtherClicked but without a shareOutside flag.
 */
package analytics.event

import analytics.AnalyticsEvent
import analytics.BaseEvent

class ShareWithOtherDisplayed(
    private val groupName: String, private val categoryName: String,
    private val count: Int
) : BaseEvent() {

    private val title: String = AnalyticsEvent.SHARE_WITH_OTHER_DISPLAYED.title

    override fun eventParams(): HashMap<String, Any?> {

        return hashMapOf(
            "name" to groupName, "category" to categoryName,
            "count" to count
        )
    }

    override fun eventName(): String {
        return title
    }

}
