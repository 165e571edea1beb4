/*
 * Reports under the same unblock-clicked name and keys as UnblockClickedEvent, but takes the
 * screen as a plain string instead of a Screen.
 */
package app.analytics.events4

import analytics.AnalyticsEvent
import analytics.BaseEvent
import java.util.HashMap

class UnblockScreenEvent(private val userId: String, private val screen: String): BaseEvent() {

    private val title = AnalyticsEvent.UNBLOCK_CLICKED.title
    override fun eventName(): String {
        return title
    }

    override fun eventParams(): HashMap<String, Any>? {
        // The screen string is passed through without any lookup.
        return hashMapOf(
            "of" to userId,
            "screen" to screen
        )
    }
}
