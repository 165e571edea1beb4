/*
 * Records a caption added to a journal photo. It sends the same fields as the photo-added event,
 * including the photo method.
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
 * method supplies its own key through PhotoMethod.pair(), and the nullable club fields are passed
 * into the map as they are.
 */
class JournalPhotoCaptionAddedEvent(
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
    private val feedType: ShareSection?
) : BaseEvent() {

    private val title = AnalyticsEvent.JOURNAL_PHOTO_CAPTION_ADDED.title

    /**
     * Unlike the photo-added event, the prompt goes under "id", and a null feedType reports the
     * daily section's title under "type".
     */
    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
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
        "type" to (feedType?.title ?: ShareSection.DAILY.title)
    )

    override fun eventName(): String = title

}
