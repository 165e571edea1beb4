/*
 * Builds the edit-interests click event from five nullable fields, and every field is sent under
 * its own key even when it is null.
 */
package app.analytics6

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

/**
 * Sent when the interests on the edit profile screen are tapped, with the user's interest ids.
 */
class EditInterestsClickedEvent(
    private val via: String?,
    private val interestsCount: Int?,
    private val interests: Array<Int>?,
    private val screen: Screen?,
    private val navigatedFrom: String?,
) : BaseEvent() {
    private val title = AnalyticsEvent.EDIT_INTERESTS_CLICKED.title

    override fun eventParams(): HashMap<String, Any?> {
        // The interests array is passed as the array itself, not joined into a string as
        // InterestSavedEvent does; screen sends null when no Screen was given.
        return hashMapOf(Pair("via", via),
                Pair("interests_count", interestsCount),
                Pair("interests", interests),
                Pair("screen", screen?.screenName),
                Pair("navigated_from", navigatedFrom))
    }

    override fun eventName(): String {
        return title
    }
}
