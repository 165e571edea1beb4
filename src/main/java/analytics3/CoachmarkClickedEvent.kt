/*
 * Reports a coachmark click, with the coachmark chosen from CoachmarkType and the click location
 * from CoachmarkTarget; both enums' strings become the event parameters.
 */
package analytics3

import analytics.AnalyticsEvent
import analytics.BaseEvent

class CoachmarkClickedEvent(private val type: CoachmarkType,
                            private val on: CoachmarkTarget) : BaseEvent() {

    override val eventName = AnalyticsEvent.COACHMARK_CLICKED.title

    override fun eventName(): String {
        return eventName
    }

    /**
     * Sends the enums' display strings, not their constant names: SECOND_LAUNCH with GOT_IT gives
     * type "Daily Prompts for Clubs OB Second Launch" and on "Got It".
     */
    override fun eventParams(): HashMap<String, Any> {
        return hashMapOf(
            "type" to type.title,
            "on" to on.on
        )
    }

    /**
     * The first two titles match those in the expired and shown coachmark enums.
     */
    enum class CoachmarkType(val title: String) {
        FIRST_LAUNCH("Daily Prompts for Clubs OB First Launch"),
        SECOND_LAUNCH("Daily Prompts for Clubs OB Second Launch"),
        CLUBS_COACHMARK("Clubs Coachmark")
    }

    enum class CoachmarkTarget(val on: String) {
        CROSS("Cross"),
        OUTSIDE("Outside"),
        GOT_IT("Got It"),
    }
}
