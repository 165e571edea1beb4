/*
 * Holds friend invite analytics: optional club, day and pack ids and a source screen, fixed once
 * built, plus mutable tracking fields.
 */
package com.miretra.android.appdata.event

import app.analytics.invite.NavigationSource

/**
 * The four var properties can be changed after construction; position starts at 0 and both flags
 * start false.
 */
data class FriendInviteEventDataModel(
    val clubId: String? = null,
    val clubName: String? = null,
    val dayId: String? = null,
    val packId: String? = null,
    val fromScreen: NavigationSource? = null,
    var position: Int = 0,
    var day: String? = null,
    var journal_shared: Boolean = false,
    var same_day_feed: Boolean = false
)
