package inviteevents

import analytics.AnalyticsEvent
import analytics.BaseEvent

/**
 * The accepted invites list was opened from the given screen, showing this many invites.
 */
class AcceptedInvitesScreenEvent(private val acceptedInvitesCount: Int?, private val fromScreen: String) : BaseEvent() {
    override val eventName: String = AnalyticsEvent.ACCEPTED_INVITES_VIEW_ALL_OPENED.title
    override val eventParams: HashMap<String, Any?>
        get() = hashMapOf("navigated_from" to fromScreen, "accepted_count" to acceptedInvitesCount)
}
