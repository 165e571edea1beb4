/*
 * Describes a new-question click as an analytics event carrying the group id, with the question id
 * sent under the content_id key.
 */
package app.groups.analytics

import analytics.AnalyticsEvent
import analytics.BaseEvent

class NewQuestionClicked(
        private val groupId: String,
        private val questionId: String
    ) : BaseEvent() {

    override val eventName: String = AnalyticsEvent.NEW_QUESTION_CLICKED.title

    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
        "group_id" to groupId,
        "content_id" to questionId
    )
}
