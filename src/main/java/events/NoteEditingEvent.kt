/*
 * One class covers two follow-note events, chosen by isTouched; both send the same parameters
 * about the followed user and location match.
 */
package events

import analytics.AnalyticsEvent
import analytics.BaseEvent

/** The follow note screen was opened (isTouched false) or its text was first touched (true). */
class NoteEditingEvent(
    private val navigateFrom: String?,
    private val followedUserId: String,
    private val sameCity: Boolean,
    private val sameCountry: Boolean,
    private val cityName: String?,
    private val countryName: String?,
    private val isTouched: Boolean
) : BaseEvent() {
    /**
     * The name is fixed when the event is built, e.g. isTouched true gives
     * FOLLOW_NOTE_TYPING_STARTED.
     */
    override val eventName: String =
        (if (isTouched) AnalyticsEvent.FOLLOW_NOTE_TYPING_STARTED else AnalyticsEvent.FOLLOW_NOTE_OPENED).title
    /**
     * isTouched only picks the name and is not a parameter; the getter builds a new map on each
     * read.
     */
    override val eventParams: HashMap<String, Any?>
        get() = hashMapOf(
            "navigate_from" to navigateFrom, "followed_user_id" to followedUserId, "same_city" to sameCity,
            "same_country" to sameCountry, "city_name" to cityName, "country_name" to countryName
        )
}
