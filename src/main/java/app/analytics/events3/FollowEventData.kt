/*
 * Holds follow-event fields. The six var properties, such as position, can change after creation,
 * while the rest are fixed. Every default is null except position, which is -1,
 * commonInterestsCount, which is 0, and followNoteReceived, which is false.
 */
package app.analytics.events3

import analytics.Screen

data class FollowEventData(
    var screen: Screen,
    var day: String? = null,
    var position: Int = -1,
    var sameDayFeed: Boolean? = null,
    var userTag: String? = null,
    val theme: String? = null,
    val userLocationCity: String? = null,
    val userLocationCountry: String? = null,
    val selfLocationCity: String? = null,
    val selfLocationCountry: String? = null,
    val sameCity: Boolean? = null,
    val sameCountry: Boolean? = null,
    val popupType: String? = null,
    val commonInterestsCount: Int? = 0,
    val commonInterests: Array<Int?>? = null,
    var matchPercent: Int? = null,
    val age: String? = null,
    val navigatedFrom: String? = null,
    val followNoteReceived: Boolean? = false,
)
