package com.miretra.android.analytics.events

/**
 * The screen an analytics event was started from; value() is the name sent with the event. It is
 * handed between screens as a Serializable extra ("ca_screen").
 */
enum class EntryPoint(private val screenName: String) {
    AFTER_CREATION("After Creation"),
    BOTTOM_SHEET("Bottom Sheet"),
    CENTRAL_DRAWER("Central Drawer"),
    CLUBS("Clubs"),
    DAILY("Daily"),
    DEEPLINK("Deeplink"),
    FILL_JOURNAL("Fill Journal"),
    FRIENDSHIP("Friendship"),
    HOME("Home"),
    INVITE_FRIEND_BOTTOM_DIALOG("Invite Friend Bottom Dialog"),
    INVITE_PEOPLE("Invite People"),
    MY_PROFILE("My Profile"),
    NA("NA"),
    PROFILE("Profile"),
    SEARCH("Search"),
    SIGNUP("Signup");

    fun value(): String = screenName
}
