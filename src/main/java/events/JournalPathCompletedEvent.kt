/*
 * Describes the completed journal prompt: day and screen, feed type, club, prompt text and id,
 * counts, theme and whether the clubs onboarding flow was used.
 */
package events

import analytics.BaseEvent
import analytics.Screen
import analytics.ShareSection
import analytics.WeekDay

/**
 * Sent once per fill-path screen, the first time every required blank is answered.
 */
class JournalPathCompletedEvent(
    private val day: WeekDay,
    private val currentDay: Boolean,
    private val screen: Screen,
    private val feedType: ShareSection?,
    private val journalId: String,
    private val clubId: String?,
    private val clubName: String?,
    private val promptText: String,
    private val dailyFeedPostCount: Int?,
    private val userIdPartialStart: String?,
    private val remindedCount: Int?,
    private val theme: String?,
    private val clubsObFlowUsed: Boolean
) : BaseEvent() {

    /**
     * day.pair() and screen.pair() add their own key-value entries. A null feedType is sent as
     * DAILY's title. Other null values stay in the map as null entries.
     */
    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
        day.pair(),
        screen.pair(),
        "currentDay" to currentDay,
        "type" to (feedType?.title ?: ShareSection.DAILY.title),
        "prompt_id" to journalId,
        "club_id" to clubId,
        "club_name" to clubName,
        "prompt_text" to promptText,
        "daily_feed_post_count" to dailyFeedPostCount,
        "user_id_partial_start" to userIdPartialStart,
        "reminded_count" to remindedCount,
        "theme" to theme,
        "clubs_ob_flow_used" to clubsObFlowUsed
    )

    /**
     * A literal name, not one of the AnalyticsEvent titles.
     */
    override fun eventName(): String = "Journal Path Completed"
}
