/*
 * Describes a journal-hidden analytics event, mapping the same content, screen, day, club and
 * prompt fields as the other journal events but sending a same_day_feed flag where they send
 * currentDay.
 */
package analytics2

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.ContentType
import analytics.Screen
import analytics.ShareSection
import analytics.WeekDay

class JournalHiddenEvent(
    private val day: WeekDay,
    private val sameDayFeed: Boolean,
    private val screen: Screen,
    private val type: ContentType,
    private val clubId: String?,
    private val clubName: String?,
    private val promptId: String?,
    private val contentType: ShareSection?
) : BaseEvent() {

    /**
     * name of the event
     */
    override val eventName: String = AnalyticsEvent.JOURNAL_HIDDEN.title

    override fun eventName() = eventName

    override fun eventParams() = hashMapOf(
        type.pair(),
        screen.pair(),
        day.pair(),
        "same_day_feed" to sameDayFeed,
        "club_id" to clubId,
        "club_name" to clubName,
        "type" to (contentType?.title ?: ShareSection.DAILY.title),
        "prompt_id" to promptId,
    )
}
