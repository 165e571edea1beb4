/*
 * Describes a privacy toggle analytics event whose name comes from the AnalyticsEvent the caller
 * passes in.
 */
package app.analytics.events4

import analytics.AnalyticsEvent
import analytics.BaseEvent
import java.util.HashMap

class PrivacyToggleEvent(private val toggleOn: Boolean, private val mEventName: AnalyticsEvent): BaseEvent() {

    private val title = mEventName.title

    override fun eventName(): String {
        return title
    }

    override fun eventParams(): HashMap<String, Any>? {
        // The Boolean becomes text, so toggleOn = true gives toggle_action = "On" and false gives
        // "Off".
        return hashMapOf(
            "toggle_action" to if(toggleOn) "On" else "Off"
        )
    }
}
