/*
 * Describes an analytics event that records the private-account toggle state, given as a string,
 * under the privacy-screen-opened name.
 */
package app.analytics.events4

import analytics.AnalyticsEvent
import analytics.BaseEvent
import java.util.HashMap

class PrivacyToggleExistingEvent(private val existingToggle: String): BaseEvent() {

    /**
     * The name stays the same whatever existingToggle holds.
     */
    private val title = AnalyticsEvent.PRIVACY_SCREEN_OPENED.title
    override fun eventName(): String {
        return title
    }

    override fun eventParams(): HashMap<String, Any>? {
        return hashMapOf(
            "private_account_toggle_existing" to existingToggle,
        )
    }
}
