package com.miretra.android.lwanalytics.profile

import com.google.gson.Gson

/**
 * What a screen hands on when it opens another user's profile (event code 1153 and the profile
 * screen's arguments): whose profile, from where, and the analytics context of the tap. It travels
 * as JSON. Callers name the same values in several ways; each naming has its constructor.
 */
data class UserProfileOpenedEventDto(
    val userId: String,
    var screenName: String? = null,
    val relationship: String? = null,
    val day: String? = null,
    val sameDayFeed: Boolean? = null,
    val theme: String? = null,
    val city: String? = null,
    val country: String? = null,
    val buttonClickName: String? = null,
    var navigatedFrom: String? = null,
    val source: String? = null,
    val campaignCode: String? = null,
    val emojiCount: Int? = null,
    val topSupporter: Boolean? = null,
    val rank: Int? = null,
) {
    constructor(userId: String, screenName: String?, buttonClickName: String?, location_city: String?, location_country: String?) :
        this(userId, screenName, city = location_city, country = location_country, buttonClickName = buttonClickName)

    constructor(userId: String, navigatedFromScreen: String?, screen: String?) :
        this(userId, screen, navigatedFrom = navigatedFromScreen)

    constructor(recId: String, screen: String?, emojiAmount: Int?, isTopSupporter: Boolean?, rank: Int?, userLocationCity: String?, userLocationCountryCode: String?) :
        this(recId, screen, city = userLocationCity, country = userLocationCountryCode, emojiCount = emojiAmount, topSupporter = isTopSupporter, rank = rank)

    constructor(ownerId: String, source: String?, emojiCount: Int, fs: Boolean, position: Int, userCity: String?, userCountry: String?) :
        this(ownerId, source, city = userCity, country = userCountry, source = source, emojiCount = emojiCount, topSupporter = fs, rank = position)

    val otherUserId: String get() = userId
    val screen: String? get() = screenName
    var navigatedFromScreen: String?
        get() = navigatedFrom
        set(value) { navigatedFrom = value }
    val navigateFrom: String? get() = navigatedFrom
    val relation: String? get() = relationship
    val position: Int? get() = rank

    /** The id the profile screen is opened for. */
    fun buildUrl(): String = userId

    fun toJson(): String = Gson().toJson(this)
}
