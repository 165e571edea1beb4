/*
 * Records that the enable-contacts popup was shown, with one parameter: the Screen's screenName
 * under "navigated_from". The event name is the title of
 * AnalyticsEvent.ENABLE_CONTACTS_POPUP_SHOWN.
 */
package app.analytics.events3

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

class EnableContactsPopupShownEvent(
    private val screen: Screen
) : BaseEvent() {
    private val title = AnalyticsEvent.ENABLE_CONTACTS_POPUP_SHOWN.title

    override fun eventName(): String {
        return title
    }

    override fun eventParams(): HashMap<String, Any?>? {
        return hashMapOf(
            "navigated_from" to screen.screenName
        )
    }
}
