/*
 * Describes a reported comment as an analytics event. The club, prompt and feed details are
 * optional and default to null.
 */
package analytics.events3

import analytics.BaseEvent
import analytics.ContentType
import analytics.Screen
import analytics.ShareSection
import analytics.WeekDay
import analytics.AnalyticsEvent
import java.util.HashMap

class UserCommentReportedEvent (
    private val day: WeekDay,
    private val currentDay: Boolean,
    private val type: ContentType,
    private val screen: Screen,
    private val clubId: String? = null,
    private val clubName: String? = null,
    private val promptId: String? = null,
    private val feedType: ShareSection? = null,
): BaseEvent() {
    override val eventName: String = AnalyticsEvent.USER_COMMENT_REPORTED.title

    /**
     * When feedType is null, the type key falls back to the DAILY section title, so that value is
     * never null. club_id, club_name and prompt_id are sent as null when they were omitted.
     */
    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf(
            day.pair(),
            "currentDay" to currentDay,
            type.pair(),
            screen.pair(),
            "club_id" to clubId,
            "club_name" to clubName,
            "type" to (feedType?.title ?: ShareSection.DAILY.title),
            "prompt_id" to promptId
        )
    }
}
