/*
 * Records a cheerleader hint on a journal prompt, together with its situation, club and feed
 * details and the text shown.
 */
package app.analytics.events5

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen
import analytics.ShareSection
import analytics.WeekDay

/**
 * clubName and clubId are non-null here, unlike in the other journal events, and only situation's
 * title is sent, under "situation".
 */
class JournalCheerleaderEvent(
    private val screen: Screen,
    private val id : String,
    private val situation: HintCount,
    private val clubName: String,
    private val clubId: String,
    private val feedType: ShareSection?,
    private val currentDay: Boolean,
    private val day: WeekDay,
    private val text: String,
) : BaseEvent() {

    private val title = AnalyticsEvent.JOURNAL_CHEERLEADER.title

    /**
     * The final "type" entry holds feedType's title, or the daily section's title when feedType is
     * null, because in hashMapOf a later pair with the same key replaces an earlier one.
     */
    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
        screen.pair(),
        "prompt_id" to id,
        "situation" to situation.title,
        "type" to feedType,
        "club_name" to clubName,
        "club_id" to clubId,
        "type" to (feedType?.title ?: ShareSection.DAILY.title),
        "currentDay" to currentDay,
        day.pair(),
        "text" to  text
    )

    override fun eventName(): String = title

}
