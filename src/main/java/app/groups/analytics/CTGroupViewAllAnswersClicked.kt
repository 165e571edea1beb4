/*
 * Describes a view-all-answers click in a group as an analytics event, carrying a type string, the
 * group, its creator and two counts.
 */
package app.groups.analytics

import analytics.AnalyticsEvent
import analytics.BaseEvent

data class CTGroupViewAllAnswersClicked (
    private val type: String,
    private val groupId: String,
    private val creatorUserId: String,
    private val answerCount: Int,
    private val memberCount: Int
    ) : BaseEvent() {

    override val eventName: String = AnalyticsEvent.GROUP_VIEW_ALL_ANSWERS_CLICKED.title

    /**
     * Every call builds a fresh map of five entries.
     */
    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
        "type" to type,
        "group_id" to groupId,
        "creator_user_id" to creatorUserId,
        "answer_count" to answerCount,
        "member_count" to memberCount
    )
}
