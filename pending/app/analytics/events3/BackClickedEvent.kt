/*
 * Describes a back-navigation analytics event: its name comes from AnalyticsEvent.BACK_CLICKED and
 * its only parameter, navigated_from, is the origin string the caller passes in.
 */
package app.analytics.events3

import analytics.AnalyticsEvent
import analytics.BaseEvent

class BackClickedEvent(
    private val navigatedFrom: String,
) : BaseEvent() {

    private val navigatedFromKey = "navigated_from"
    private val title = AnalyticsEvent.BACK_CLICKED.title

    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf(
            navigatedFromKey to navigatedFrom
        )
    }

    override fun eventName(): String {
        return title
    }
}
