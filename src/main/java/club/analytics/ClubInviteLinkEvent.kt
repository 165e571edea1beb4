package club.analytics

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.ShareSection

/**
 * Analytics event sent when a club's invite link is copied. The share section it was copied from
 * is reported as [featureType].
 */
class ClubInviteLinkEvent(
    private val clubName: String,
    private val clubId: String,
    private val screen: String,
    private val featureType: ShareSection
) : BaseEvent() {
    /**
     * The event name is looked up once when the event is built, and eventName() returns that
     * stored title.
     */
    private val inviteLinkTitle = AnalyticsEvent.COPY_INVITE_LINK_CLICKED.getTitle()

    /**
     * The share section goes out under the "type" key as its title, beside the club and screen
     * fields.
     */
    override fun eventParams(): HashMap<String, Any> {
        return hashMapOf(
            "club_name" to clubName,
            "club_id" to clubId,
            "screen" to screen,
            "type" to featureType.getTitle()
        )
    }

    override fun eventName(): String {
        return inviteLinkTitle
    }
}
