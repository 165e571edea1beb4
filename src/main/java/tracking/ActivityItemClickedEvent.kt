/*
 * Reports a tapped Activity row under the ACTIVITY_LINE_ITEM_CLICKED title. eventParams builds a
 * fresh map on each read, sending type as null when activityFeedType is null and the screen as its
 * screenName.
 */
package tracking

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

/**
 * An Activity tab row was tapped; screen is where it led.
 */
class ActivityItemClickedEvent(
    private val activityFeedType: String?,
    private val activitySectionType: String,
    private val screen: Screen,
    private val match_score: Int,
    private val hasAdditionalInfo: Boolean
) : BaseEvent() {
    override val eventName: String = AnalyticsEvent.ACTIVITY_LINE_ITEM_CLICKED.title
    override val eventParams: HashMap<String, Any?>
        get() = hashMapOf(
            "type" to activityFeedType,
            "section" to activitySectionType,
            "screen" to screen.screenName,
            "match_score" to match_score,
            "has_additional_info" to hasAdditionalInfo
        )
}
