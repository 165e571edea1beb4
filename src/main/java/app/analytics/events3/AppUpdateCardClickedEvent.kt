/*
 * Logs a click on the app-update card; the version string passed in is sent under the key
 * "current".
 */
package app.analytics.events3

import analytics.AnalyticsEvent
import analytics.BaseEvent

class AppUpdateCardClickedEvent(private val version: String) : BaseEvent() {

    private val title = AnalyticsEvent.APP_UPDATE_CARD_CLICKED.title

    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
        "current" to version
    )

    override fun eventName(): String = title
}
