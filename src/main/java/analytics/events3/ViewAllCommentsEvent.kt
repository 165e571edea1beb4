/*
 * Records a view-all-comments action as an analytics event. Its parameter map is built only from
 * the pair() entries of the day, content type and screen values.
 */
package analytics.events3

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.ContentType
import analytics.Screen
import analytics.WeekDay
import java.util.HashMap

class ViewAllCommentsEvent(
    private val day: WeekDay,
    private val type: ContentType,
    private val screen: Screen,
) : BaseEvent() {
    override val eventName = AnalyticsEvent.VIEW_ALL_COMMENTS.title
    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf(
            day.pair(),
            type.pair(),
            screen.pair(),
        )
    }
}
