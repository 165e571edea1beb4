package tracking

import analytics.AnalyticsEvent
import analytics.BaseEvent

/**
 * The invites card was tapped on the given screen.
 */
class InvitesScreenOpenedEvent(private val screen: String) : BaseEvent() {
    override val eventName: String = AnalyticsEvent.INVITED_BY_YOU_CTA_CLICKED.title
    override val eventParams: HashMap<String, Any?>
        get() = hashMapOf("screen" to screen)
}
