/*
 * Describes a post-answer click as an analytics event with the group, the question under the
 * content_id key, and the answer and member counts.
 */
package app.groups.analytics

import analytics.AnalyticsEvent
import analytics.BaseEvent

class PostAnswerClicked(
    private val groupId: String,
    private val questionId: String,
    private val answerCount: Int,
    private val memberCount: Int
) : BaseEvent() {

    override val eventName: String = AnalyticsEvent.POST_ANSWER_CLICKED.title

    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
        "group_id" to groupId,
        "content_id" to questionId,
        "answer_count" to answerCount,
        "member_count" to memberCount
    )
}
