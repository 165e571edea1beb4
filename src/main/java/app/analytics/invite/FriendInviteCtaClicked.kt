/*
 * Records a tap on a friend-invite call to action, with the source screen and optional journal,
 * day, theme and same-day-feed context.
 */
package app.analytics.invite

import analytics.AnalyticsEvent
import analytics.BaseEvent

class FriendInviteCtaClicked(
    private val fromScreen: NavigationSource,
    private val journalShared: Boolean? = null,
    private val day: String? = null,
    private val theme: String? = null,
    private val sameDayFeed: Boolean? = null,
    private val type: FriendInvited.InviteType = FriendInvited.InviteType.link,

) : BaseEvent() {
    override val eventName: String = AnalyticsEvent.FRIEND_INVITED_CTA_CLICKED.title

    override fun eventParams(): HashMap<String, Any?> {
        // type uses FriendInvited.InviteType, so the default link is sent as "Link". Optional
        // fields that are not set are sent as null.
        return hashMapOf(
            "navigated_from" to fromScreen.value,
            "journal_shared" to journalShared,
            "day" to day,
            "theme" to theme,
            "same_day_feed" to sameDayFeed,
            "type" to type.value
        )
    }
}
