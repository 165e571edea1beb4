/*
 * Records a report-post click in a club as an analytics event, with a fixed AnalyticsEvent title
 * and a map of the constructor values as its parameters.
 */
package app.club.analytics

import analytics.AnalyticsEvent
import analytics.BaseEvent

class ClubReportPostClicked(
    private val clubName : String,
    private val clubId : String,
    private val contentId :String,
    private val count: Int,
    private val userId: String
) : BaseEvent(){

    private val title = AnalyticsEvent.CLUB_REPORT_POST_CLICKED.title

    override fun eventParams(): HashMap<String, Any?> {
        // contentId goes out under prompt_id.
        return hashMapOf(
            "club_name" to clubName,
            "club_id" to clubId,
            "prompt_id" to contentId,
            "count" to count,
            "user_id" to userId
        )
    }

    override fun eventName(): String {
        return title
    }
}
