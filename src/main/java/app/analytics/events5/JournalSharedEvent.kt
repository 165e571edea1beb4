/*
 * Builds the analytics event fired when a journal entry is shared. It records where the share
 * started, the prompt, how long it took, whether a photo, caption or edit was included, and
 * optional feed and reminder details.
 */
package app.analytics.events5

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen
import analytics.ShareSection
import analytics.WeekDay

class JournalSharedEvent(
    private val day: WeekDay,
    private val currentDay: Boolean,
    private val screen: Screen,
    private val feedType: ShareSection?,
    private val journalId: String,
    private val duration: Long,
    private val photoPresent: Boolean,
    private val caption: Boolean,
    private val edited: Boolean,
    private val dailyFeedPostCount: Int?,
    private val userIdPartialStart: String?,
    private val remindedCount: Int?,
    private val theme: String?,
) : BaseEvent() {

    override fun eventName(): String = AnalyticsEvent.JOURNAL_SHARED.title

    /**
     * The screen goes in as "navigated_from" through screenName instead of pair(). Unlike the
     * photo events, a null feedType is sent as a null "type" and does not default to DAILY. Every
     * nullable field keeps its key, with a null value.
     */
    override fun eventParams(): HashMap<String?, Any?> {
        return hashMapOf(
            "navigated_from" to screen.screenName,
            day.pair(),
            "prompt_id" to journalId,
            "same_day_feed" to currentDay,
            "duration" to duration,
            "photo_present" to photoPresent,
            "caption" to caption,
            "edited" to edited,
            "type" to feedType?.title,
            "daily_feed_post_count" to dailyFeedPostCount,
            "user_id_partial_start" to userIdPartialStart,
            "reminded_count" to remindedCount,
            "theme" to theme,
        )
    }
}
