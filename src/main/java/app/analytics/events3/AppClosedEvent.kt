/*
 * Reports the app closing with two parameters: the session duration exactly as given, and the last
 * screen's name under the key "screen".
 */
package app.analytics.events3

import analytics.AnalyticsEvent
import analytics.BaseEvent

class AppClosedEvent(
    private val sessionDuration: Long,
    private val lastScreenName: String,
) :
    BaseEvent() {

    private val title = AnalyticsEvent.APP_CLOSED.title

    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
        "sessionDuration" to sessionDuration,
        "screen" to lastScreenName
    )

    override fun eventName(): String = title
}
