/*
 * Reports a tap on the follow-requests summary, sending the request count under the key count.
 */
package tracking

import analytics.AnalyticsEvent
import analytics.BaseEvent

/**
 * The follow-requests summary was tapped.
 */
class FollowRequestOpenedEvent(private val requestCount: Int) : BaseEvent() {
    override val eventName: String = AnalyticsEvent.FOLLOW_REQUESTS_CTA_CLICKED.title
    override val eventParams: HashMap<String, Any?>
        get() = hashMapOf("count" to requestCount)
}
