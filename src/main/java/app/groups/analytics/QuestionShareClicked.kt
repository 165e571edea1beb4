/*
 * Describes a question share click as an analytics event whose parameter set depends on the
 * content id.
 */
package app.groups.analytics

import analytics.AnalyticsEvent
import analytics.BaseEvent

class QuestionShareClicked(
    private val groupId: String,
    private val contentId: String?,
    private val type: QuestionType,
    private val totalCount: Int?
) : BaseEvent() {

    override val eventName: String = AnalyticsEvent.QUESTION_SHARE_CLICKED.title

    // content_id is only sent when a real content id ("0" means none) is present
    override fun eventParams(): HashMap<String, Any?> = if(contentId != "0" && contentId != null) {
        // Four entries; type is sent as its title string rather than as the enum itself.
        hashMapOf(
            "group_id" to groupId,
            "content_id" to contentId,
            "type" to type.title,
            "total_count" to totalCount
        )
    } else {
        // Here total_count is still sent, with a null value if totalCount is null.
        hashMapOf(
            "group_id" to groupId,
            "type" to type.title,
            "total_count" to totalCount
        )
    }
}
