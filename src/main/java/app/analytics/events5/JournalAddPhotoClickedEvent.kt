/*
 * Describes a tap on adding a photo in the journal, carrying journal, club and feed details,
 * mostly under snake_case keys. The constructor values pass straight into eventParams, and
 * eventName returns a title fixed at construction.
 */
package app.analytics.events5

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen
import analytics.ShareSection
import analytics.WeekDay

/**
 * Nullable fields are sent as null values rather than left out, because hashMapOf keeps an entry
 * for each pair it is given.
 */
class JournalAddPhotoClickedEvent(
    private val day: WeekDay,
    private val sameDayFeed: Boolean,
    private val screen: Screen,
    private val journalId: String,
    private val reminded: Boolean,
    private val friendsFilled: Boolean,
    private val allFilled: Boolean,
    private val clubId: String?,
    private val clubName: String?,
    private val type: ShareSection?,
    private val filledBlanksCount: Int,
    private val dailyFeedPostCount: Int?,
    private val userIdPartialStart: String?,
    private val remindedCount: Int?,
    private val theme: String?,
    private val clubPartnership: String?,
    private val clubsObFlowUsed: Boolean
) : BaseEvent() {

    private val title = AnalyticsEvent.JOURNAL_ADD_PHOTO_CLICKED.title

    /**
     * The screen is reported under "navigated_from" rather than "screen". "type" becomes null when
     * no ShareSection is given, because this event has no default section, unlike the other
     * journal events that use one.
     */
    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
        "navigated_from" to screen.screenName,
        day.pair(),
        "prompt_id" to journalId,
        "reminded" to reminded,
        "same_day_feed" to sameDayFeed,
        "friendsFilled" to friendsFilled,
        "allFilled" to allFilled,
        "club_id" to clubId,
        "club_name" to clubName,
        "type" to type?.title,
        "filled_blanks_count" to filledBlanksCount,
        "daily_feed_post_count" to dailyFeedPostCount,
        "user_id_partial_start" to userIdPartialStart,
        "reminded_count" to remindedCount,
        "theme" to theme,
        "clubs_ob_flow_used" to clubsObFlowUsed,
        "club_partnership" to clubPartnership
    )

    override fun eventName(): String = title
}
