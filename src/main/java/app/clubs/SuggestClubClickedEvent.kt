/*
 * Reports a tap on suggesting a club. Here the screen is a plain String and is sent unchanged,
 * with no title lookup.
 */
package app.clubs

import analytics.AnalyticsEvent
import analytics.BaseEvent

class SuggestClubClickedEvent(
    private val screen: String
    ) : BaseEvent() {
        override val eventName = AnalyticsEvent.SUGGEST_CLUB_CLIKED.title
        override fun eventParams(): HashMap<String, Any?> = hashMapOf(
            "screen" to screen
        )
    override fun eventName() = eventName
}
