package com.miretra.android.analytics.events.types.friends

import analytics.AnalyticsEvent
import analytics.BaseEvent

/** The friends count on the Me tab tapped, with how many friends the user has. */
class MyFriendsEvent(private val friendsCount: Int) : BaseEvent() {
    override fun eventParams(): HashMap<String, Any?> = hashMapOf("friends_count" to friendsCount)
    override fun eventName(): String = AnalyticsEvent.FRIENDSHIP_TAB_NAV.title
}

/** "Find friends" on the Me tab tapped, with how many friends the user has. */
class FindFriendsEvent(private val friendsCount: Int) : BaseEvent() {
    override fun eventParams(): HashMap<String, Any?> = hashMapOf("friends_count" to friendsCount)
    override fun eventName(): String = AnalyticsEvent.FIND_FRIENDS_CLICKED.title
}
