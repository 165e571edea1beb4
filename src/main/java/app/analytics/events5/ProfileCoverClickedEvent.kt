/*
 * Builds the analytics event named by AnalyticsEvent.PROFILE_COVER_METHOD_CLICKED. It uses
 * ProfilePhotoSelectedEvent.PhotoMethod, so pair() adds "method" with a value such as "Remove". A
 * null cover flag or count is kept in the map as a null value.
 */
package app.analytics.events5

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

class ProfileCoverClickedEvent(
    private val method: ProfilePhotoSelectedEvent.PhotoMethod,
    private val profileCoverPresent: Boolean?,
    private val profileCoverCount: Int?,
    private val navigatedFrom: Screen
) : BaseEvent() {
    private val title = AnalyticsEvent.PROFILE_COVER_METHOD_CLICKED.title
    override fun eventName(): String = title
    override fun eventParams(): HashMap<String, Any?> =
        hashMapOf(
            method.pair(),
            "navigated_from" to navigatedFrom.screenName,
            "profile_cover_present" to profileCoverPresent,
            "profile_cover_count" to profileCoverCount
        )
}
