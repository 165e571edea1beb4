/*
 * A fixed set of source labels, each constant paired with the display string it reports. Code that
 * sends value rather than the constant's name keeps its sent data unchanged when a constant is
 * renamed, but any change to a string changes what analytics records.
 */
package app.analytics.invite

/**
 * The screen or element a user came from, as analytics and invite links report it
 * ("navigated_from"); value is the name made readable.
 */
enum class NavigationSource(val value: String) {
    /**
     * Most values are the constant name with spaces for underscores and each word capitalised, so
     * DAILY_FEED gives "Daily Feed"; new entries can follow that pattern.
     */
    DAILY_FEED("Daily Feed"),
    CONVERSATION("Conversation"),
    COMMENT_GROUPS("Comment Groups"),
    PROFILE("Profile"),
    LISTEN_TAB("Listen Tab"),
    DAILY_FEED_INFO_BUTTON("Daily Feed Info Button"),
    OTHER("Other"),
    CLUB_LINK("Club Link"),
    CLUBS("Clubs"),
    INVITE_FRIENDS("Invite Friends"),
    SEARCH("Search"),
    RECOMMENDATION_SCREEN("Recommendation Screen"),
    PROFILE_INVITE_CARD("Profile Invite Card"),
    JOURNAL_POPUP("Journal Popup"),
    INVITE_INTERVENTIONS_FULL_SCREEN("Invite Interventions Full Screen"),
    EMOJI_GROUPS("Emoji Groups"),
    EMOJI_CLUBS("Emoji Clubs"),
    DAILY("Daily"),
    BANNER_DETAIL("Banner Detail"),
    USE_GUIDE_PROFILE("Use Guide Profile"),
    USER_GUIDE_DAILY("User Guide Daily"),
    STREAK_DIALOG("Streak Dialog"),
    SETTING("Setting"),
    RECOMMENDATION_QUESTIONS("Recommendation Questions"),
    PROFILE_INVITE_SCREEN("Profile Invite Screen"),
    PENDING_INVITES("Pending Invites"),
    MOMENT_PROFILE("Moment Profile"),
    INVITE_INTERVENTIONS_BOTTOM_DRAWER("Invite Interventions Bottom Drawer"),
    FOLLOWER_FOLLOWING_DETAIL_PAGE("Follower Following Detail Page"),
    EXPLORE_FEED("Explore Feed"),
    EMOJI_PROFILE("Emoji Profile"),
    EMOJI_DAILY("Emoji Daily"),
    DAILY_TOP_INVITE_FRIENDS_BUTTON("Daily Top Invite Friends Button"),
    DAILY_QUESTION("Daily Question"),
    CHAT_USER_LIST_SCREEN("Chat User List Screen"),
    CHAT_SELECTION_SCREEN("Chat Selection Screen"),
    AMBASSADOR_DETAIL("Ambassador Detail"),
    ABOUT_MIRETRA("About MireTra"),
    /**
     * The last entry has no trailing semicolon because the enum declares no members; adding
     * functions or properties would need one after this entry.
     */
    FRIEND_LIST("Friend List")
}
