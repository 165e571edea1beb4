/*
 * Builds the analytics event logged when the share-externally icon is clicked; it carries the
 * share context but, unlike the other share events, no color theme.
 */
package app.welroto

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.ContentType
import analytics.Screen
import analytics.WeekDay

class ShareExternallyIconClickedEvent constructor(
    private val type: ContentType,
    private val screen: Screen,
    private val day: WeekDay = WeekDay.NA,
    private val promptId: String? = null,
    private val clubId: String? = null,
    private val clubName: String? = null,
    private val method: SyncMethod = SyncMethod.MANUAL,
    private val self: Boolean = true,
    private val postUserId: String? = null,
    private val sameDayFeed: Boolean = false,
    private val journalShared: Boolean = false
) : BaseEvent() {

    /**
     * Only type and screen are required; every other value has a default, and day falls back to
     * the pair from WeekDay.NA when not given.
     */
    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf(
            type.pair(),
            "navigated_from" to screen.screenName,
            day.pair(),
            "prompt_id" to promptId,
            "club_id" to clubId,
            "club_name" to clubName,
            "method" to method.method,
            "self" to self,
            "post_user_id" to postUserId,
            "same_day_feed" to sameDayFeed,
            "journal_shared" to journalShared
        )
    }

    override fun eventName(): String {
        return title
    }

    /**
     * Read only by eventName, which returns this fixed title for every instance.
     */
    private val title = AnalyticsEvent.SHARE_EXTERNALLY_ICON_CLICKED.title
}
