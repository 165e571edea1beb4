/*
 * Records a sent follow note with its length, template id and whether it was typed, plus where it
 * came from and how the two users' locations match.
 */
package events

import analytics.AnalyticsEvent
import analytics.BaseEvent

/** A follow note was sent, typed or from a template. */
class NoteSubmitEvent(
    private val navigateFrom: String?,
    private val otherUserId: String,
    private val textLength: Int,
    private val templateId: Long?,
    private val enterManually: Boolean,
    private val sameCity: Boolean,
    private val sameCountry: Boolean,
    private val cityName: String?,
    private val countryName: String?
) : BaseEvent() {
    /**
     * Set once at construction; unlike NoteEditingEvent, this class always uses the same name.
     */
    override val eventName: String = AnalyticsEvent.FOLLOW_NOTE_SHARED.title
    /**
     * The getter builds a fresh map on every read; null values such as templateId or cityName stay
     * as null entries.
     */
    override val eventParams: HashMap<String, Any?>
        get() = hashMapOf(
            "navigate_from" to navigateFrom, "other_user_id" to otherUserId, "text_length" to textLength,
            "template_id" to templateId, "enter_manually" to enterManually, "same_city" to sameCity,
            "same_country" to sameCountry, "city_name" to cityName, "country_name" to countryName
        )
}
