/*
 * Describes the analytics event for clicking the delete option on a journal; its parameters match
 * those of the journal-deleted event except that no "from" screen is recorded.
 */
package analytics2

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.ContentType
import analytics.Screen
import analytics.ShareSection
import analytics.WeekDay

class JournalDeletedOptionClickedEvent(
    private val day: WeekDay,
    private val currentDay: Boolean,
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
    override val eventName: String = AnalyticsEvent.JOURNAL_DELETED_OPTION_CLICKED.title

    override fun eventName() = eventName

    /**
     * Club and prompt values may be null and are stored as null entries rather than left out.
     */
    override fun eventParams() = hashMapOf(
        type.pair(),
        screen.pair(),
        day.pair(),
        "currentDay" to currentDay,
        "club_id" to clubId,
        "club_name" to clubName,
        "type" to (contentType?.title ?: ShareSection.DAILY.title),
        "prompt_id" to promptId
    )
}
