package tracking

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

/**
 * The follow-requests summary was shown with this many requests.
 */
class FollowRequestCountEvent(private val count: Int, private val screen: Screen) : BaseEvent() {
    override val eventName: String = AnalyticsEvent.FOLLOW_REQUESTS_CTA_SHOWN.title
    override val eventParams: HashMap<String, Any?>
        get() = hashMapOf("count" to count, "screen" to screen.screenName)
}
