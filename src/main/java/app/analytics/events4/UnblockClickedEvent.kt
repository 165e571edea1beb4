/*
 * Describes the analytics event for clicking unblock, with the user's id and the name of the
 * Screen it happened on.
 */
package app.analytics.events4

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen
import java.util.HashMap

class UnblockClickedEvent(private val userId: String, private val screen: Screen): BaseEvent() {

    private val title = AnalyticsEvent.UNBLOCK_CLICKED.title
    override fun eventName(): String {
        return title
    }

    override fun eventParams(): HashMap<String, Any>? {
        // The user id is stored under the key "of".
        return hashMapOf(
            "of" to userId,
            "screen" to screen.screenName
        )
    }
}
