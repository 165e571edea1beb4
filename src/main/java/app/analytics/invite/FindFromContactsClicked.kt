/*
 * Logs a tap on finding friends from contacts, sending the source screen's value and whether
 * contacts access is enabled.
 */
package app.analytics.invite

import analytics.AnalyticsEvent
import analytics.BaseEvent

class FindFromContactsClicked(private val screen: NavigationSource, private val contactsEnabled: Boolean): BaseEvent() {
    override val eventName: String = AnalyticsEvent.FIND_FROM_CONTACTS_CLICKED.title
    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf(
            "screen" to screen.value,
            "contacts_enabled" to contactsEnabled
        )
    }
}
