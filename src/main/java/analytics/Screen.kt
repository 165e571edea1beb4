/*
 * Enumerates screens that analytics events are attributed to, each holding the display string sent
 * as the screen value. ScreenViewedEvent takes the key and value together from pair(), while the
 * popup and search-bar events read screenName directly under their own "screen" key. Strings mix
 * spaces, camelCase, snake_case and capitals; AnalyticsTracker.trackEvent swaps spaces for
 * underscores only in Firebase parameter values, so "Daily Feed" reaches Firebase as "Daily_Feed"
 * and the other SDKs unchanged.
 */
package analytics

/**
 * Screen type enum
 *
 */
enum class Screen(var screenName: String) {

    /**
     * screenName is a var, so assigning it changes the string for that constant everywhere in the
     * process until it is reassigned.
     */
    SETTINGS_UNBLOCK(screenName = "Settings Unblock"),
    /**
     * Shares "Daily Feed" with DAILY_FEED, so events from the two constants cannot be told apart
     * by screen value.
     */
    HOME(screenName = "Daily Feed"),
    SIDEBAR(screenName = "sidebar"),
    /**
     * Lowercase "na", the same literal the search events use as their navigatedFrom default.
     */
    NA(screenName = "na"),
    USER_PROFILE(screenName = "userProfile"),
    FRIENDSHIP(screenName = "friendship"),
    INVITE_FRIENDS(screenName = "invite_friends"),
    FEED(screenName = "feed"),
    ONBOARDING(screenName = "onBoarding"),
    USER(screenName = "user"),
    ANSWER(screenName = "answer"),
    ADD_MANUALLY(screenName = "addManually"),
    JOURNAL(screenName = "journal"),
    ALL_COMMENTS(screenName = "allComments"),
    INVITE_PEOPLE(screenName = "invitePeople"),
    POPUP(screenName = "popup"),
    WEBVIEW(screenName = "webview"),
    INVITEFLOW(screenName = "inviteflow"),
    PHOTO_DETAIL(screenName = "photoDetail"),
    COMMENT_PHOTO_DETAIL(screenName = "commentPhotoDetail"),
    CONVERSATION(screenName = "conversation"),
    PROFILE_DP_DETAIL_EDIT(screenName = "Profile DP Detail Edit"),
    FRIEND_SUGGESTION(screenName = "friendsuggestion"),
    NOTIFICATION(screenName = "notification"),
    /**
     * The space becomes an underscore in Firebase parameters, giving "bottom_sheet" there.
     */
    BOTTOM_SHEET(screenName = "bottom sheet"),
    PACK_DETAIL(screenName = "packDetail"),
    /**
     * All capitals with a space; comparisons against these strings are case-sensitive, so "Set
     * Reminder" would not match.
     */
    SET_REMINDER(screenName = "SET REMINDER"),
    STREAK_REMINDER(screenName = "STREAK REMINDER"),
    FRIENDS_INVITE_OB(screenName = "Friends Invite Onboarding"),
    QUESTIONS_SUMMARY(screenName = "Questions Summary"),
    GROUP_FEED_SCREEN(screenName = "GroupFeed"),
    GROUP_LIST(screenName = "GroupList"),
    CLUB_INFO(screenName = "club_info"),
    /**
     * The display string differs from the constant name; analytics data lists this screen as
     * "Onboarding Contact Permission".
     */
    FIND_FRIEND_INTRO_OBFRAGMENT(screenName = "Onboarding Contact Permission"),
    GROUP(screenName = "group"),
    LISTENERS(screenName = "ListenersListing"),
    LISTENING(screenName = "ListeningListing"),
    COPY_LINK_PROFILE_PAGE(screenName = "Copy Link Profile Page"),
    /**
     * Shares "Clubs" with CLUBS, so both report the same screen value.
     */
    CLUBS_SCREEN(screenName = "Clubs"),
    SCROLLED_TO_BOTTOM(screenName = "Scrolled to Bottom"),
    THEME_BUCKETS(screenName = "Theme Bucket"),
    AMBASSADOR_GREETING(screenName = "Ambassador Greeting Dialog"),
    AMBASSADOR_INVITATION(screenName = "Ambassador Invitation Dialog"),
    AMBASSADOR_SETTINGS(screenName = "Ambassador Settings"),
    CHAT_SELECTION_SCREEN(screenName = "Chat Selection Screen"),
    CHAT_USER_LIST_SCREEN(screenName = "Chat User List Screen"),
    /**
     * The direct-message dialog group uses lowercase snake_case strings, unlike most entries.
     */
    DM_DISABLE_DIALOG(screenName = "dm_disable"),
    DM_ENABLE_DIALOG(screenName = "dm_enable"),

    DM_OTHER_USER_DISABLE_DIALOG(screenName = "dm_other_user_disable"),
    DM_COMMUNITY_DISABLE_DIALOG(screenName = "dm_community_disable"),
    DM_REQUEST_INTRO_DIALOG(screenName = "dm_request_intro_dialog"),
    DM_REQUEST_ACCEPT_DENY_DIALOG(screenName = "dm_request_accept_deny_dialog"),
    DECLINED_REQUEST_SCREEN(screenName = "Declined Requests Screen"),
    SEARCH(screenName = "Search"),
    DAILY(screenName = "Daily"),
    DAILY_FEED_CARD(screenName = "Daily Feed Card"),
    DAILY_FEED_PARTIAL(screenName = "Daily Feed Partial"),
    EXPLORE_FEED_CARD(screenName = "Explore Feed Card"),
    EXPLORE_FEED_PARTIAL(screenName = "Explore Feed Partial"),
    EXPLORE_FEED_START_NUDGE(screenName = "Explore Feed Start Nudge"),
    OTHER_USER_PARTIAL(screenName = "Other User Partial"),
    WEEKLY_SUMMARY_PARTIAL(screenName = "Weekly Summary Partial"),
    REMINDER_CARD(screenName = "Reminder card"),
    FOLLOWINGS(screenName = "followings"),
    DISCOVER_PEOPLE(screenName = "Discover People"),
    /**
     * Shares "Follower Tab" with FOLLOWER_TAB.
     */
    FOLLOWERS(screenName = "Follower Tab"),
    WEEKLY_SUMMARY_START(screenName = "Weekly Summary Start"),
    SHARE_MORE(screenName = "Share More"),
    PREVIOUS_WEEKS_PARTIAL(screenName = "Previous Weeks Partial"),
    DAILY_OB(screenName = "Daily OB"),
    CLUBS_OB(screenName = "Clubs OB"),
    FOLLOWING_TAB(screenName = "Following Tab"),
    FOLLOWER_TAB(screenName = "Follower Tab"),
    MUTUAL_FOLLOWER_TAB(screenName = "Mutual Follower Tab"),
    EXPLORE_COMMUNITY_POSTS(screenName = "Explore Community Posts"),
    /**
     * The three experiment constants report plain onboarding strings that do not mention the
     * experiment.
     */
    ADD_PROFILE_PHOTO_EXPERIMENT(screenName = "Onboarding Add Profile Photo"),
    PROFILE_PHOTO_ADDED_EXPERIMENT(screenName = "Onboarding Profile Photo Added"),
    PHOTO_CROPPED_EXPERIMENT(screenName = "Onboarding Photo Cropped"),
    ONBOARDING_USER_BIO(screenName = "Onboarding User Bio"),
    EDIT_PHOTO(screenName = "edit_photo"),
    ONBOARDING_AGE_AND_GENDER(screenName = "Onboarding Age and Gender"),
    ONBOARDING_LOCATION(screenName = "Onboarding Location"),
    ONBOARDING_INTERESTS(screenName = "Onboarding Interests"),
    ONBOARDING_SET_PREFERENCES(screenName = "Onboarding Set Preferences"),
    SET_PREFERENCES(screenName = "Set Preferences"),
    ONBOARDING_RECOMMENDATION_QUESTIONS(screenName = "Onboarding Recommendation Questions"),
    RECOMMENDATION_QUESTIONS(screenName = "Recommendation Questions"),
    INTERESTS(screenName = "Interests"),
    ONBOARDING_COMPLETE_SCREEN(screenName = "Onboarding Introduction"),
    ONBOARDING_EDUCATIVE_SCREEN(screenName = "Onboarding Build Your Profile"),
    ONBOARDING_START(screenName = "Onboarding Start"),
    ONBOARDING_LOGIN(screenName = "Onboarding Login"),
    ONBOARDING_OTP(screenName = "Onboarding OTP"),
    ONBOARDING_USER_DETAIL(screenName = "Onboarding User Detail"),
    /**
     * Reports the string "How to Use Trailmate", not a journal-sample name.
     */
    ONBOARDING_JOURNAL_SAMPLE(screenName = "How to Use Trailmate"),
    FIRST_JOURNAL_START(screenName = "First Journal Start"),
    JOURNAL_COMPOSE(screenName = "Journal Compose"),
    JOURNAL_SAMPLES(screenName = "Journal Samples"),
    JOURNAL_PHOTO_PREVIEW(screenName = "Journal Photo Preview"),
    /**
     * Same string as HOME.
     */
    DAILY_FEED(screenName = "Daily Feed"),
    ABOUT_MIRETRA(screenName = "About Trailmate"),
    INVITE(screenName = "Invite"),
    /**
     * Positional argument, identical in effect to the named screenName form used above.
     */
    PREVIOUS_WEEKS("Previous Weeks"),
    STREAK_POPUP(screenName = "Streak Popup"),
    /**
     * Capitalised, unlike the other share-related strings such as "Share More".
     */
    EXTERNAL_SHARE(screenName = "EXTERNAL SHARE"),
    DEEPLINK(screenName = "Deeplink"),
    FIND_YOUR_FRIENDS(screenName = "Find Your Friends"),
    EXPLORE_FEED_POPUP(screenName = "Explore Feed Popup"),
    EXPLORE_FEED(screenName = "Explore Feed"),
    DISCOVER_LISTING(screenName = "Discover Listing"),
    CLUBS_POPUP(screenName = "Clubs Popup"),
    /**
     * Same string as CLUBS_SCREEN.
     */
    CLUBS(screenName = "Clubs"),
    CLUBS_SHARE_MORE_DRAWER(screenName = "Clubs Share More Drawer"),
    CLUB_FEED(screenName = "Club Feed"),
    // settings screens
    SETTINGS("settings"),
    EDIT_PROFILE("edit_profile"),
    ACCOUNT_INFO("account_info"),
    PERMISSION_SETTING("permission_setting"),
    PRIVACY_SETTING("privacy_setting"),
    COMMENTS_PRIVACY_SETTING("comments_privacy_setting"),
    MENTIONS_PRIVACY_SETTING("mentions_privacy_setting"),
    /**
     * Title case with a space, unlike the snake_case settings entries around it.
     */
    BLOCKED_ACCOUNTS("Blocked Accounts"),
    FAQ(screenName = "FAQ"),
    BECOME_AMBASSADOR(screenName = "Become Ambassador"),
    DELETE_ACCOUNT_REASON_DRAWER(screenName = "Delete Account Reason Drawer"),
    DELETE_ACCOUNT_WARNING_POPUP(screenName = "Delete Account Warning Popup"),
    /**
     * The two privacy popups differ only by the final target word in their strings.
     */
    PRIVACY_TO_PRIVATE_POPUP(screenName = "privacy_to_private_popup"),
    PRIVACY_TO_PUBLIC_POPUP(screenName = "privacy_to_public_popup"),

    ACTIVITY("Activity"),
    FOLLOW_REQUEST_CARD("Follow Request Card"),
    MY_PROFILE("my_profile"),
    PROFILE("profile"),
    WEEKLY_SUMMARY("Weekly Summary"),
    WEEKLY_PROGRESS("Weekly Progress"),
    DAILY_FEED_POST_DETAIL("Daily Feed Post Detail"),
    EXPLORE_FEED_POST_DETAIL("Explore Feed Post Detail"),
    PROFILE_POST_DETAIL("Profile Post Detail"),
    PREVIOUS_WEEKS_POST_DETAIL("Previous Weeks Post Detail"),
    ACTIVITY_POST_DETAIL("Activity Post Detail"),
    REACTIONS_DRAWER("Reactions Drawer"),
    CONVERSATION_PACK_DETAIL("conversationPackDetail"),
    ENABLE_CONTACTS_POPUP("Enable Contacts Popup"),
    JOURNAL_POPUP("journal_popup"),
    JS_INTERVENTION_FULL_POPUP("js_intervention_full_popup"),
    PENDING_INVITES("Pending Invites"),
    ACCEPTED_INVITES("Accepted Invites"),
    INVITED_BY_YOU("Invited By You"),
    EMOJI_SUPPORTERS_POPUP("Emoji Supporters Popup"),
    TOP_SUPPORTERS("Top Supporters Page"),
    QUESTION_PUBLIC_SHARE("Question Public Share"),
    DAILY_QUESTION("Daily Question"),
    /**
     * Its string "DAILY_QUESTION" is distinct from DAILY_QUESTION's "Daily Question", so the two
     * report separate values.
     */
    DAILY_QUESTION_CAP("DAILY_QUESTION"),
    MEET_FRIENDS_CHECKLIST_DETAIL_PAGE("Meet People Checklist Detail Page"),
    ONBOARDING_CHECKLIST_DETAIL_PAGE("Onboarding Checklist Detail Page"),
    /**
     * The string equals the constant name here, unlike most entries.
     */
    OB_DO_NOT_SHOW("OB_DO_NOT_SHOW"),
    OB_SUCCESS_POPUP("OB Success Popup"),
    BANNER_DETAIL("Banner Detail"),
    BANNER("Banner"),
    AMBASSADOR_DETAIL("Ambassador Detail"),
    CHAT_SCREEN("Chat Screen"),
    /**
     * Reports "Recommendation Profile" although the constant name says screen.
     */
    DAILY_RECOMMENDATION_SCREEN("Recommendation Profile"),
    PROFILE_TOP_POSTS("profile_top_posts"),
    UPDATE_BANNERS("Update Banners"),
    LEARN_MORE_DETAILS("Learn More details"),
    IMPROVE_RECOMMENDATIONS_SCREEN("Improve Recommendations Screen"),
    COMMON_MATCHES_SCREEN("Common Matches"),
    MIRETRA_COMING_SOON("Trailmate Coming Soon"),
    QR_CODE("QR Code"),
    SEND_A_NOTE_SCREEN("Send a Note Screen"),

    /**
     * The semicolon closes the constant list; Kotlin requires it before the member functions that
     * follow.
     */
    ;

    /**
     * Key from paramName(), value from screenName; for example SEARCH.pair() gives ("screen",
     * "Search"), which ScreenViewedEvent puts straight into its map.
     */
    open fun pair(): Pair<String, String> {
        return paramName() to screenName
    }

    /**
     * Returns screenName unchanged; no constant overrides this.
     */
    open fun value(): String {
        return screenName
    }

    /**
     * Open, but no constant body here overrides it, so every constant yields "screen"; an override
     * would also change the key pair() produces.
     */
    open fun paramName(): String {
        return "screen"
    }
}
