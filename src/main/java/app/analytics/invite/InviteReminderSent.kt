/*
 * Logs that an invite reminder was sent, carrying only the source screen's value under the key
 * "screen".
 */
package app.analytics.invite

import analytics.AnalyticsEvent
import analytics.BaseEvent

class InviteReminderSent(private val screen: NavigationSource) : BaseEvent() {

    override val eventName: String = AnalyticsEvent.INVITE_REMINDER_SENT.title

    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf(
            "screen" to screen.value
        )
    }
}
