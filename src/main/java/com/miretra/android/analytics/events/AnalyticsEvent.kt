package com.miretra.android.analytics.events

import analytics.UserProperty
import app.analytics.profile.ProfileFieldsBase

/**
 * The signed-in user's friend count, sent as the friends_count user property when the friends tab loads.
 */
class AnalyticsEvent(private val friendsCount: Int) : ProfileFieldsBase() {

    override fun buildProperties(): Map<String, Any?> = mapOf(UserProperty.FRIENDS_COUNT.property to friendsCount)

    fun send() = sendProperties()
}
