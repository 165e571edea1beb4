/*
 * Builds the analytics event named by AnalyticsEvent.USER_TAGGED. The constructor id is sent under
 * "prompt_id", while userid and type keep their own names.
 */
package app.analytics.events5

import analytics.AnalyticsEvent
import analytics.BaseEvent

class UserTaggedEvent(
    private val userid: String,
    private val id: String,
    private val type: String
) : BaseEvent() {
    private val title = AnalyticsEvent.USER_TAGGED.title
    override fun eventName(): String = title
    override fun eventParams(): HashMap<String, Any?> =
        hashMapOf(
            "userid" to userid,
            "prompt_id" to id,
            "type" to type
        )
}
