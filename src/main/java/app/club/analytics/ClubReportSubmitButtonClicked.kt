/*
 * Records the submission of a club content report as an analytics event, with a fixed
 * AnalyticsEvent title and the constructor values as parameters.
 */
package app.club.analytics

import analytics.AnalyticsEvent
import analytics.BaseEvent

class ClubReportSubmitButtonClicked(
    private val clubName : String,
    private val clubId : String,
    private val contentId :String,
    private val reportText: String,
    private var userId: String?
): BaseEvent() {

    private val title = AnalyticsEvent.CLUB_REPORT_SUBMIT_BUTTON_CLICKED.title

    override fun eventParams(): HashMap<String, Any?> {
        // reportText is sent under the key category and contentId under prompt_id; userId may be
        // null.
        return hashMapOf(
            "club_name" to clubName,
            "club_id" to clubId,
            "prompt_id" to contentId,
            "category" to reportText,
            "user_id" to userId
        )
    }

    override fun eventName(): String {
        return title
    }
}
