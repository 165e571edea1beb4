/*
 * Turns picking a report category for club content into an analytics event: a fixed AnalyticsEvent
 * title plus a map of the constructor values.
 */
package app.club.analytics

import analytics.AnalyticsEvent
import analytics.BaseEvent

class ClubReportCategorySelected(
    private val clubName : String,
    private val clubId : String,
    private val contentId :String,
    private var category: String?,
    private var userId: String?
) : BaseEvent(){

    private val title = AnalyticsEvent.CLUB_REPORT_CATEGORY_SELECTED.title

    override fun eventParams(): HashMap<String, Any?> {
        // category and userId may be null and are passed through unchanged; contentId is sent as
        // prompt_id.
        return hashMapOf(
            "club_name" to clubName,
            "club_id" to clubId,
            "prompt_id" to contentId,
            "category" to category,
            "user_id" to userId
        )
    }

    override fun eventName(): String {
        return title
    }
}
