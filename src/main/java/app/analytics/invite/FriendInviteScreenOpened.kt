/*
 * Logs the friend-invite screen opening with the source screen, the contacts permission flag and
 * two counts.
 */
package app.analytics.invite

import analytics.AnalyticsEvent
import analytics.BaseEvent

/**
 * When the caller passes nothing, both counts default to -1 and the permission flag to false, and
 * those defaults are sent as they are.
 */
class FriendInviteScreenOpened(
    private val fromScreen: NavigationSource,
    private val contactsPermissionGiven: Boolean = false,
    private  val pendingCount: Int = -1,
    private  val contactsOnMiretraCount: Int = -1

): BaseEvent() {
    override val eventName: String = AnalyticsEvent.FRIEND_INVITED_SCREEN_OPENED.title

    override fun eventParams(): HashMap<String, Any?> {
        // The pending count's key is not a literal; it is whatever pendingCountKey() returns when
        // the params are built.
        return hashMapOf(
            "navigated_from" to fromScreen.value,
            pendingCountKey() to pendingCount,
            "contacts_permission_given" to contactsPermissionGiven,
            "contacts_on_miretra_count" to contactsOnMiretraCount

        )
    }
}
