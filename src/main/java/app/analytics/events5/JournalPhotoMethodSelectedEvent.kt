/*
 * Reports which photo method was picked for a journal entry. It carries the same context as the
 * photo-changed event plus a count of filled blanks, and eventParams turns all of it into the map
 * sent under the JOURNAL_PHOTO_METHOD_SELECTED title.
 */
package app.analytics.events5

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.ContentType
import analytics.PhotoMethod
import analytics.Screen
import analytics.ShareSection
import analytics.WeekDay

/**
 * filledBlanksCount comes after parameters that have defaults, so callers that leave out the club
 * or feed values must pass it by name.
 */
class JournalPhotoMethodSelectedEvent(
    private val day: WeekDay,
    private val currentDay: Boolean,
    private val screen: Screen,
    private val type: ContentType,
    private val journalId: String,
    private val reminded: Boolean,
    private val friendsFilled: Boolean,
    private val allFilled: Boolean,
    private val method: PhotoMethod,
    private val clubId: String? = null,
    private val clubName: String? = null,
    private val feedType: ShareSection? = null,
    private val filledBlanksCount: Int
) : BaseEvent() {

    override fun eventName(): String = AnalyticsEvent.JOURNAL_PHOTO_METHOD_SELECTED.title

    /**
     * Here the prompt is keyed "id" rather than "prompt_id", and a null feedType falls back to
     * DAILY's title.
     */
    override fun eventParams(): HashMap<String?, Any?> = hashMapOf(
        type.pair(),
        screen.pair(),
        day.pair(),
        "id" to journalId,
        "reminded" to reminded,
        "currentDay" to currentDay,
        "friendsFilled" to friendsFilled,
        "allFilled" to allFilled,
        method.pair(),
        "club_id" to clubId,
        "club_name" to clubName,
        "type" to (feedType?.title ?: ShareSection.DAILY.title),
        "filled_blanks_count" to filledBlanksCount
    )
}
