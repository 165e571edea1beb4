/*
 * Reports a friend invited from a club context. It pairs the source screen, share channel and
 * invite method with optional club, pack and item ids.
 */
package app.analytics.invite

import analytics.AnalyticsEvent
import analytics.BaseEvent

class ClubFriendInvited(
    private val fromScreen: NavigationSource,
    private val via: ShareVia? = null,
    private val type: InviteType,
    private val clubId: String? = null,
    private val clubName: String? = null,
    private val packId: String? = null,
    private val itemId: String? = null
) : BaseEvent() {
    /**
     * Uses the same FRIEND_INVITED title as FriendInvited, so both classes report under one event
     * name.
     */
    override val eventName: String = AnalyticsEvent.FRIEND_INVITED.title

    enum class ShareVia(val value: String) {
        MESSAGES("Messages"),
        WHATSAPP("Whatsapp"),
        FB("FB"),
        INSTA("Insta"),
        TWITTER("Twitter"),
        MAIL("Mail")
    }
    /**
     * This InviteType is separate from FriendInvited.InviteType and has only the contacts and link
     * entries.
     */
    enum class InviteType(val value: String) {
        contacts("Contacts"),
        link("Link")
    }

    override fun eventParams(): HashMap<String, Any?> {
        // Optional arguments that are left out appear as null values, and itemId is sent under the
        // key "id".
        return hashMapOf(
            "navigated_from" to fromScreen.value,
            "via" to via?.value,
            "type" to type.value,
            "club_id" to clubId,
            "club_name" to clubName,
            "pack_id" to packId,
            "id" to itemId
        )
    }
}
