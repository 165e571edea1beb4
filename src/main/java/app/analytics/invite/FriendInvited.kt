/*
 * Reports a completed friend invite with the source screen, share channel and invite method, plus
 * optional position, search text, club and image details. Its nested InviteType also sets the type
 * value for FriendInviteCtaClicked.
 */
package app.analytics.invite

import analytics.AnalyticsEvent
import analytics.BaseEvent

class FriendInvited(
    private val fromScreen: NavigationSource,
    private val via: ShareVia? = null,
    private val type: InviteType,
    private val position: Int? = null,
    private val searchText: String? = null,
    private val clubId: String? = null,
    private val imagePresent: Boolean? = false,
    private val clubName: String? = ""
) : BaseEvent() {
    override val eventName: String = AnalyticsEvent.FRIEND_INVITED.title

    enum class ShareVia(val value: String) {
        MESSAGES("Messages"),
        WHATSAPP("Whatsapp"),
        FB("FB"),
        INSTA("Insta"),
        TWITTER("Twitter"),
        MAIL("Mail")
    }
    enum class InviteType(val value: String) {
        link("Link"),
        contacts("Contacts"),
        COPY("Copy"),
        DEFAULT("default"),
        QR_CODE("QR Code")
    }

    /**
     * position is read as 0-based, so 0 is sent as 1 and 4 as 5, and null stays null. via also
     * sends null when no channel is given.
     */
    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf(
            "navigated_from" to fromScreen.value,
            "via" to via?.value,
            "type" to type.value,
            // reported 1-based
            "position" to position?.let { pos -> pos + 1 },
            "search_text" to searchText,
            "club_id" to clubId,
            "image_present" to imagePresent,
            "club_name" to clubName

        )
    }
}
