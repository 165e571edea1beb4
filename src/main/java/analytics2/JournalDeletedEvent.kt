/*
 * Describes a journal-deleted analytics event. eventParams() builds a HashMap in which
 * ContentType, Screen and WeekDay each add their own pair, and club and prompt values go in even
 * when null. The "from" screen comes from AppUtils.whatScreen() each time the map is built, not at
 * construction.
 */
package analytics2

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.ContentType
import analytics.Screen
import analytics.ShareSection
import analytics.WeekDay
import app.binding.AppUtils

class JournalDeletedEvent(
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
    override val eventName: String = AnalyticsEvent.JOURNAL_DELETED.title

    override fun eventName() = eventName

    override fun eventParams() = hashMapOf(
        type.pair(),
        screen.pair(),
        day.pair(),
        "currentDay" to currentDay,
        "club_id" to clubId,
        "club_name" to clubName,
        "type" to (contentType?.title ?: ShareSection.DAILY.title),
        "prompt_id" to promptId,
        "from" to AppUtils.whatScreen()
    )
}
