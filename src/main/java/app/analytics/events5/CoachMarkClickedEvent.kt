/*
 * Builds the analytics event named by AnalyticsEvent.COACH_MARK_CLICKED, with parameters taken
 * from two nested enums. Through pair(), each enum adds one key/value entry: CoachMarkType under
 * "type" and CoachMarkClickType under "on". The map therefore always holds exactly two entries,
 * for example ("type", "share") and ("on", "Outside").
 */
package app.analytics.events5

import analytics.AnalyticsEvent
import analytics.BaseEvent

class CoachMarkClickedEvent(
    private val type: CoachMarkType,
    private val clickType: CoachMarkClickType
) : BaseEvent() {
    private val title = AnalyticsEvent.COACH_MARK_CLICKED.title
    override fun eventName(): String = title
    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
        type.pair(),
        clickType.pair()
    )

    enum class CoachMarkType(val value: String) {
        SAMPLE("sample"),
        RESPOND("respond"),
        SHARE("share");

        fun pair(): Pair<String, String> = Pair(paramName(), value)
        fun paramName(): String = "type"
        fun value(): String = value
    }

    enum class CoachMarkClickType(val value: String) {
        ON_GOT_IT_CLICK("Got it"),
        OUTSIDE_CLICK("Outside");

        fun pair(): Pair<String, String> = Pair(paramName(), value)
        fun paramName(): String = "on"
        fun value(): String = value
    }
}
