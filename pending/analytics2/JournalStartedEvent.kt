package analytics2

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.ContentType
import analytics.WeekDay
import dm.Pairs
import em.MapUtils

/**
 * Analytics payload for a journal being started. Optional club, feed, reminder and theme fields
 * default to null; club_partnership defaults to "NA".
 */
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
) : BaseEvent() {

    private val title = AnalyticsEvent.JOURNAL_STARTED.title

    /**
     * journalId is reported under the key prompt_id, and featureType as its value string under
     * type. Nullable fields are always passed, possibly with null values.
     */
    override fun eventParams(): HashMap<String, Any?> {
        return MapUtils.toHashMap(
            Pairs.create("navigated_from", navigated_from),
            day?.pair(),
            Pairs.create("prompt_id", journalId),
            Pairs.create("same_day_feed", sameDayFeed),
            Pairs.create("club_id", clubId),
            Pairs.create("club_name", clubName),
            Pairs.create("clubs_ob_flow_used", clubsObFlowUsed),
            Pairs.create("club_partnership", clubPartnership),
            Pairs.create("type", featureType.value),
            Pairs.create("daily_feed_post_count", dailyFeedPostCount),
            Pairs.create("user_id_partial_start", userIdPartialStart),
            Pairs.create("reminded_count", remindedCount),
            Pairs.create("theme", theme)
        )
    }

    override fun eventName(): String {
        return title
    }
}
