/*
 * Builds the analytics payload sent when a journal is started. The constructor captures the
 * context of the start, `eventParams` turns those values into a map with snake_case keys, and
 * `eventName` returns the fixed `JOURNAL_STARTED` title. The optional club, feed, reminder, theme
 * and title fields default to null, and they are still put in the map as null values rather than
 * left out.
 */
package analytics2

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.ContentType
import analytics.WeekDay

class JournalStartedEvent(
    private val day: WeekDay,
    private val sameDayFeed: Boolean,
    private val navigated_from: String,
    private val featureType: ContentType,
    private val journalId: String,
    private val clubId: String? = null,
    private val clubName: String? = null,
    private val clubsObFlowUsed: Boolean = false,
    private val clubPartnership: String = "NA",
    private val dailyFeedPostCount: Int? = null,
    private val userIdPartialStart: String? = null,
    private val remindedCount: Int? = null,
    private val theme: String? = null,
    private val journalTitle: String? = null,
) : BaseEvent() {

    private val title = AnalyticsEvent.JOURNAL_STARTED.title

    /**
     * `journalId` is sent under the key "prompt_id". `featureType` contributes its `value`, not
     * the enum itself. `day.pair()` supplies its own key and value.
     */
    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf(
            Pair("navigated_from", navigated_from),
            day.pair(),
            Pair("prompt_id", journalId),
            Pair("same_day_feed", sameDayFeed),
            Pair("club_id", clubId),
            Pair("club_name", clubName),
            Pair("clubs_ob_flow_used", clubsObFlowUsed),
            Pair("club_partnership", clubPartnership),
            Pair("type", featureType.value),
            Pair("daily_feed_post_count", dailyFeedPostCount),
            Pair("user_id_partial_start", userIdPartialStart),
            Pair("reminded_count", remindedCount),
            Pair("theme", theme),
            Pair("journal_title", journalTitle)
        )
    }

    override fun eventName(): String {
        return title
    }
}
