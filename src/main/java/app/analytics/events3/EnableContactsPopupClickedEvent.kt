/*
 * Records a click on the enable-contacts popup. It sends the Screen's screenName as
 * "navigated_from" along with the chosen method string, and the event name comes from
 * AnalyticsEvent.ENABLE_CONTACTS_POPUP_CLICKED.
 */
package app.analytics.events3

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

class EnableContactsPopupClickedEvent(
    private val screen: Screen,
    private val method: String
) : BaseEvent() {
    private val title = AnalyticsEvent.ENABLE_CONTACTS_POPUP_CLICKED.title

    override fun eventName(): String {
        return title
    }

    override fun eventParams(): HashMap<String, Any?>? {
        return hashMapOf(
            "navigated_from" to screen.screenName,
            "method" to method
        )
    }
}
