/*
 * Describes a retry-prompt click as an analytics event, passing the group id, a type string and
 * the screen name through as parameters.
 */
package app.groups.analytics

import analytics.AnalyticsEvent
import analytics.BaseEvent

class RetryPromptClicked(
    private val groupId: String,
    private val type: String,
    private val screen: String
) : BaseEvent() {

    override val eventName: String = AnalyticsEvent.RETRY_PROMPT_CLICKED.title

    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
        "group_id" to groupId,
        "type" to type,
        "screen" to screen
    )
}
