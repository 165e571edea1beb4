/*
 * Turns the start of typing in a journal entry into an analytics event. It sends the origin,
 * prompt, club details, onboarding flow flag, and feed and reminder counts.
 */
package app.analytics.events5

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.ContentType
import analytics.WeekDay

/**
 * navigatedFrom is a plain string passed through unchanged. Club id and name may be null, but
 * clubPartnership may not.
 */
class JournalTypingStartedEvent(
    private val day: WeekDay,
    private val currentDay: Boolean,
    private val navigatedFrom: String,
    private val featureType: ContentType,
    private val journalId: String,
    private val clubId: String?,
    private val clubName: String?,
    private val clubPartnership: String,
    private val dailyFeedPostCount: Int?,
    private val userIdPartialStart: String?,
    private val remindedCount: Int?,
    private val theme: String?,
    private val clubsObFlowUsed: Boolean,
) : BaseEvent() {

    override fun eventName(): String = AnalyticsEvent.JOURNAL_TYPING_STARTED.title

    /**
     * The content type is reported under "type" as featureType.value rather than through pair().
     */
    override fun eventParams(): HashMap<String?, Any?> = hashMapOf(
        "navigated_from" to navigatedFrom,
        day.pair(),
        "prompt_id" to journalId,
        "same_day_feed" to currentDay,
        "club_id" to clubId,
        "club_name" to clubName,
        "club_partnership" to clubPartnership,
        "clubs_ob_flow_used" to clubsObFlowUsed,
        "type" to featureType.value,
        "daily_feed_post_count" to dailyFeedPostCount,
        "user_id_partial_start" to userIdPartialStart,
        "reminded_count" to remindedCount,
        "theme" to theme,
    )
}
