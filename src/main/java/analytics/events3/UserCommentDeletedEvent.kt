/*
 * Logs a comment deletion as the USER_COMMENT_DELETED event, with day, screen, content type, club
 * and prompt context.
 */
package analytics.events3

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.ContentType
import analytics.Screen
import analytics.ShareSection
import analytics.WeekDay

class UserCommentDeletedEvent(
    private val day: WeekDay,
    private val currentDay: Boolean,
    private val type: ContentType,
    private val screen: Screen,
    private val clubId: String?,
    private val clubName: String?,
    private val promptId: String?,
    private val promptType: ShareSection?
) : BaseEvent() {

    /**
     * A null promptType is sent as ShareSection.DAILY.title under "type". hashMapOf keeps the last
     * value for a repeated key, so if type.pair() also uses "type", this later entry replaces it.
     */
    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf(
            day.pair(),
            "currentDay" to currentDay,
            type.pair(),
            screen.pair(),
            "club_id" to clubId,
            "club_name" to clubName,
            "type" to (promptType?.title ?: ShareSection.DAILY.title),
            "prompt_id" to promptId
        )
    }

    override fun eventName(): String {
        return title
    }

    private val title: String = AnalyticsEvent.USER_COMMENT_DELETED.title
}
