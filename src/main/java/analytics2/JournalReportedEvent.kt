/*
 * Describes a journal-reported analytics event whose parameters are built like those of the other
 * journal events: pairs from ContentType, Screen and WeekDay, the currentDay flag, nullable club
 * and prompt values, and a type entry.
 */
package analytics2

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.ContentType
import analytics.Screen
import analytics.ShareSection
import analytics.WeekDay

class JournalReportedEvent(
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
    override val eventName: String = AnalyticsEvent.JOURNAL_REPORTED.title

    override fun eventName() = eventName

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
