/*
 * Logs a sent friend request with the source screen, whether the contact flag is set, and the
 * sender and the to value.
 */
package app.analytics.invite

import analytics.AnalyticsEvent
import analytics.BaseEvent
import app.binding.AppUtils

class FriendRequestSent(private val screen: NavigationSource, private val isInContacts: Boolean, private val to: String): BaseEvent() {
    override val eventName: String = AnalyticsEvent.FRIEND_REQUEST_SENT.title

    override fun eventParams(): HashMap<String, Any?> {
        // "from" is not a constructor value; AppUtils.getUserIdentifier() is read each time the
        // params are built.
        return hashMapOf(
            "navigated_from" to screen.value,
            "is_in_contacts" to isInContacts,
            "from" to AppUtils.getUserIdentifier(),
            "to" to to
        )
    }
}
