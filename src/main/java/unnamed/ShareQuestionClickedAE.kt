/*
 * An analytics event for a question share tap, with defaults. ShareQuestionClickedAE() sends
 * same_day_feed=false, journal_shared=false, theme="na", day="na" and type="Daily". Defaults apply
 * only to omitted arguments, so an explicit null is sent as null.
 */
package unnamed

import analytics.AnalyticsEvent
import analytics.BaseEvent

data class ShareQuestionClickedAE(
    private val isSameDayFeed: Boolean? = false,
    private val isJounalShared: Boolean? = false,
    private val theme: String? = "na",
    private val day: String? = "na",
    private val type: String? = "Daily"
): BaseEvent(){
    override fun eventName(): String {
        return eventTitle
    }

    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf(
            "same_day_feed" to isSameDayFeed,
            "journal_shared" to isJounalShared,
            "theme" to theme,
            "day" to day,
            "type" to type,
            )
    }

    private val eventTitle = AnalyticsEvent.SHARE_QUESTION_CLICKED.title
}
