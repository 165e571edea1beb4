package com.miretra.android.analytics.tracking.events.friends

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

// The friends tab's analytics events, written from FriendshipsFragment's calls: each reports under
// an AnalyticsEvent title, with the screen it came from.

/** Add manually was tapped; noContactAccess is true when contact access is missing. */
class ContactSyncEvent(private val noContactAccess: Boolean) : BaseEvent() {
    override fun eventName(): String = AnalyticsEvent.ADD_MANUALLY_CLICKED.title
    override fun eventParams(): HashMap<String, Any?> = hashMapOf("no_contact_access" to noContactAccess)
}

/** A friend's row was tapped. */
class FriendTapEvent(private val state: RelationshipState, private val screen: Screen) : BaseEvent() {
    enum class RelationshipState { FRIEND }

    override fun eventName(): String = AnalyticsEvent.USER_PROFILE_CLICKED.title
    override fun eventParams(): HashMap<String, Any?> =
        hashMapOf("relationship" to state.name.lowercase(), "screen" to screen.screenName)
}

/** A friend was reminded of a path by the signed-in user. */
class RemindFriendEvent(private val userId: String, private val friendId: String, private val screen: Screen) : BaseEvent() {
    override fun eventName(): String = AnalyticsEvent.FRIEND_REMIND.title
    override fun eventParams(): HashMap<String, Any?> =
        hashMapOf("user_id" to userId, "friend_id" to friendId, "screen" to screen.screenName)
}

/** Friend search was opened. */
class SearchEvent(private val screen: Screen, private val hasContactAccess: Boolean) : BaseEvent() {
    override fun eventName(): String = AnalyticsEvent.SEARCH_OPENED.title
    override fun eventParams(): HashMap<String, Any?> =
        hashMapOf("screen" to screen.screenName, "contact_access" to hasContactAccess)
}

/** A section's see-all was tapped: its title and how many entries it holds. */
class SeeAllTrackEvent(private val section: String, private val count: Int) : BaseEvent() {
    override fun eventName(): String = AnalyticsEvent.VIEW_ALL_PEOPLE_CLICKED.title
    override fun eventParams(): HashMap<String, Any?> = hashMapOf("section" to section, "count" to count)
}

/** Sync contacts was tapped. */
class SyncContactTapEvent(private val screen: Screen) : BaseEvent() {
    override fun eventName(): String = AnalyticsEvent.SYNC_CONTACTS_CLICKED.title
    override fun eventParams(): HashMap<String, Any?> = hashMapOf("screen" to screen.screenName)
}
