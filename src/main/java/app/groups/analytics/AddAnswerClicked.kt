/*
 * Describes an add-answer click as an analytics event with its group, its question, and the answer
 * and member counts.
 */
package app.groups.analytics

import analytics.AnalyticsEvent
import analytics.BaseEvent

class AddAnswerClicked(
    private val groupId: String,
    private val questionId: String,
    private val answerCount: Int,
    private val memberCount: Int
    ) : BaseEvent() {

    override val eventName: String = AnalyticsEvent.ADD_ANSWER_CLICKED.title

    /**
     * The question id goes out under the content_id key.
     */
    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
        "group_id" to groupId,
        "content_id" to questionId,
        "answer_count" to answerCount,
        "member_count" to memberCount
    )
}
