/*
 * Describes a journal photo change as an analytics event. The constructor stores the context,
 * eventName takes the title from AnalyticsEvent, and eventParams flattens the stored values into a
 * map, with enum values adding their own entries through pair().
 */
package app.analytics.events5

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.ContentType
import analytics.PhotoMethod
import analytics.Screen
import analytics.ShareSection
import analytics.WeekDay

class JournalPhotoChangedEvent(
    private val day: WeekDay,
    private val currentDay: Boolean,
    private val screen: Screen,
    private val type: ContentType,
    private val journalId: String,
    private val reminded: Boolean,
    private val friendsFilled: Boolean,
    private val allFilled: Boolean,
    private val method: PhotoMethod,
    private val clubId: String?,
    private val clubName: String?,
    private val feedType: ShareSection?,
) : BaseEvent() {

    override fun eventName(): String = AnalyticsEvent.JOURNAL_PHOTO_CHANGED.title

    /**
     * A null feedType is reported as the DAILY section's title. hashMapOf keeps the last value for
     * a repeated key, so this trailing "type" entry wins over any earlier pair() that produces the
     * same key.
     */
    override fun eventParams(): HashMap<String?, Any?> = hashMapOf(
        type.pair(),
        screen.pair(),
        day.pair(),
        "prompt_id" to journalId,
        "reminded" to reminded,
        "currentDay" to currentDay,
        "friendsFilled" to friendsFilled,
        "allFilled" to allFilled,
        method.pair(),
        "club_id" to clubId,
        "club_name" to clubName,
        "type" to (feedType?.title ?: ShareSection.DAILY.title)
    )
}
