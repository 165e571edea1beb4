/*
 * Records that journal samples were viewed, mapping the stored screen, day, prompt and reminder
 * data into analytics parameters.
 */
package app.analytics.events5

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen
import analytics.WeekDay

class JournalSamplesViewedEvent(
    private val day: WeekDay,
    private val currentDay: Boolean,
    private val screen: Screen,
    private val journalId: String,
    private val reminded: Boolean,
    private val remindedCount: Int,
    private val theme: String,
    private val dailyFeedPostCount: Int?,
) : BaseEvent() {

    override fun eventName(): String = AnalyticsEvent.JOURNAL_SAMPLES_VIEWED.title

    /**
     * currentDay is sent as "same_day_feed". A null dailyFeedPostCount stays in the map as a null
     * value rather than being dropped.
     */
    override fun eventParams(): HashMap<String?, Any?> = hashMapOf(
        screen.pair(),
        day.pair(),
        "prompt_id" to journalId,
        "reminded" to reminded,
        "same_day_feed" to currentDay,
        "reminded_count" to remindedCount,
        "theme" to theme,
        "daily_feed_post_count" to dailyFeedPostCount,
    )
}
