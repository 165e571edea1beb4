/*
 * Describes the analytics event fired when a journal's menu is clicked. Besides the shared journal
 * fields it records a self flag and a caller-supplied to value; club, prompt and content type
 * default to null and are then sent as null entries.
 */
package analytics2

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.ContentType
import analytics.Screen
import analytics.ShareSection
import analytics.WeekDay

class JournalMenuClickedEvent(
    private val day: WeekDay,
    private val currentDay: Boolean,
    private val screen: Screen,
    private val type: ContentType,
    private val self: Boolean,
    private val clubId: String? = null,
    private val clubName: String? = null,
    private val promptId: String? = null,
    private val contentType: ShareSection? = null,
    private val to: String
) : BaseEvent() {

    /**
     * name of the event
     */
    override val eventName: String = AnalyticsEvent.JOURNAL_MENU_CLICKED.title

    override fun eventName() = eventName

    override fun eventParams() = hashMapOf(
        type.pair(),
        screen.pair(),
        day.pair(),
        "self" to self,
        "currentDay" to currentDay,
        "club_id" to clubId,
        "club_name" to clubName,
        "type" to (contentType?.title ?: ShareSection.DAILY.title),
        "prompt_id" to promptId,
        "to" to this.to
    )


}
