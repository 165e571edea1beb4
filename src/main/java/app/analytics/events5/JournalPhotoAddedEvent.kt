/*
 * Records a photo being added to a journal prompt. It reports the photo method together with the
 * content type, screen, day, fill state, and club and feed details.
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
 * The club fields and feedType are nullable: a null club is sent as a null entry, while a null
 * feedType is replaced by the daily section's title.
 */
class JournalPhotoAddedEvent(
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

    private val title = AnalyticsEvent.JOURNAL_PHOTO_ADDED.title

    /**
     * The prompt goes under "prompt_id" here but under "id" in the caption event, so the two
     * events report it under different keys.
     */
    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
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

    override fun eventName(): String = title

}
