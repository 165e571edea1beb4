/*
 * Reports that a coachmark expired, sending the chosen title under the key type with the fixed
 * COACHMARK_EXPIRED name.
 */
package analytics3

import analytics.AnalyticsEvent
import analytics.BaseEvent

class CoachmarkExpiredEvent(private val type: ExpiredCoachmarkType) : BaseEvent() {
    override val eventName = AnalyticsEvent.COACHMARK_EXPIRED.title

    override fun eventName(): String {
        return eventName
    }

    override fun eventParams(): HashMap<String, Any> {
        return hashMapOf(
            "type" to type.title,
        )
    }

    /**
     * Has only the two launch entries and no CLUBS_COACHMARK, so that coachmark cannot be reported
     * through this event.
     */
    enum class ExpiredCoachmarkType(val title: String) {
        FIRST_LAUNCH("Daily Prompts for Clubs OB First Launch"),
        SECOND_LAUNCH("Daily Prompts for Clubs OB Second Launch"),
    }
}
