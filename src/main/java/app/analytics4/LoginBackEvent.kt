/*
 * Login back-click event whose only parameter is the key/value pair the Screen supplies through
 * pair(), rather than a navigated_from entry.
 */
package app.analytics4

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

internal class LoginBackEvent(private val screen: Screen) : BaseEvent() {

    private val title = AnalyticsEvent.LOGIN_BACK_CLICKED.getTitle()

    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf(screen.pair())
    }

    override fun eventName(): String {
        return title
    }

}
