/*
 * Records a click on connect contacts with one parameter, the originating Screen's screenName
 * under the key "screen". The event name is taken from AnalyticsEvent.CONNECT_CONTACTS_CLICKED.
 */
package app.analytics.events3

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

class ConnectContactsClickedEvent(
    private val screen: Screen
) : BaseEvent() {

    private val title = AnalyticsEvent.CONNECT_CONTACTS_CLICKED.title
    override fun eventName(): String {
        return title
    }

    override fun eventParams(): HashMap<String, Any?>? {
        return hashMapOf(
            "screen" to screen.screenName
        )
    }
}
