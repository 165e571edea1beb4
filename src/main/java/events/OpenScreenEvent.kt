package events

import analytics.AnalyticsEvent
import analytics.BaseEvent

/**
 * The pending invites list was opened from the given screen, showing this many invites.
 */
class OpenScreenEvent(private val pendingInvitesCount: Int?, private val fromScreen: String) : BaseEvent() {
    override val eventName: String = AnalyticsEvent.PENDING_INVITES_VIEW_ALL_OPENED.title
    override val eventParams: HashMap<String, Any?>
        get() = hashMapOf("navigated_from" to fromScreen, "pending_count" to pendingInvitesCount)

}
