/*
 * Reports that a coachmark was shown, sending the chosen ShownCoachmarkType title under the key
 * type, with the event name fixed to COACHMARK_SHOWN.
 */
package analytics3

import analytics.AnalyticsEvent
import analytics.BaseEvent

class CoachmarkShownEvent(private val type: ShownCoachmarkType) : BaseEvent() {
    override val eventName = AnalyticsEvent.COACHMARK_SHOWN.title

    override fun eventName(): String {
        return eventName
    }

    override fun eventParams(): HashMap<String, Any> {
        return hashMapOf(
            "type" to type.title,
        )
    }

    /**
     * Uses the same three titles as CoachmarkClickedEvent.CoachmarkType, so shown and clicked
     * reports for one coachmark carry the same type string.
     */
    enum class ShownCoachmarkType(val title: String) {
        FIRST_LAUNCH("Daily Prompts for Clubs OB First Launch"),
        SECOND_LAUNCH("Daily Prompts for Clubs OB Second Launch"),
        CLUBS_COACHMARK("Clubs Coachmark")
    }
}
