/*
 * Defines the fixed set of analytics event kinds the app can report, pairing each Java constant
 * with the title string held in its single final field. A caller picks a constant and reads
 * getTitle() to get that string. The type holds no other state and does nothing beyond that
 * lookup. Titles are not unique across constants and mix spaced Title Case with snake_case and
 * lowercase forms, so the constant, not its title, is the only unique key here. The section
 * comments group constants by screen or feature; the compiler ignores them, and declaration order
 * shows only through ordinal() and values().
 */
package analytics;

/**
 * Each constant is a singleton built once when the class initializes, by calling the constructor
 * with its literal. name() returns the Java identifier, so ONBOARDING_NEXT_CLICKED.name() is
 * "ONBOARDING_NEXT_CLICKED" while getTitle() is "Onboarding Next Clicked". valueOf takes the
 * identifier only, so valueOf("Onboarding Next Clicked") throws IllegalArgumentException, and this
 * type offers no reverse lookup from title to constant. Adding a constant mid-list shifts the
 * ordinal of every constant after it; only code relying on ordinal() or values() order sees that.
 */
public enum AnalyticsEvent {

    // ONBOARDING FLOW
     ONBOARDING_STARTED("onboarding_started"),
     /**
      * getTitle returns the title exactly as written, with no case change. This constant yields
      * the spaced "Onboarding Next Clicked" while the one above yields lower snake_case, so the
      * two forms sit side by side in one flow.
      */
     ONBOARDING_NEXT_CLICKED("Onboarding Next Clicked"),
     ONBOARDING_PREVIOUS_CLICKED("Onboarding Previous Clicked"),
     /**
      * The identifier says SKIP_CLICKED but the title reads "Onboarding Skipped"; anything
      * matching on the string must use the title text, not a form built from the constant name.
      */
     ONBOARDING_SKIP_CLICKED("Onboarding Skipped"),
     GET_STARTED("Get Started Clicked"),

    //NewOnboarding
    PERSONAL_ONBOARDING_SHOWN("Personal Onboarding Shown"),
    PHONE_VERIFIED("Phone Verified"),
    PROFILE_PHOTO_ADD_CLICKED("Add Profile Photo Clicked"),
    PROFILE_PHOTO_METHOD_SELECTED("Profile Photo Method Selected"),
    /**
     * Its title "Profile Photo Added" is also the title of PROFILE_PHOTO_NEXT_CLICKED in the
     * camera group, so once reduced to getTitle() the two constants give the same string.
     */
    PROFILE_PHOTO_ADD_ADDED("Profile Photo Added"),
    FIRST_NAME_ADDED("First Name Added"),
    LAST_NAME_ADDED("Last Name Added"),
    NAME_NEXT_CLICKED("Name Next Clicked"),
    BIRTHDAY_ADDED("Birthday Added"),
    EDIT_NAME_CLICKED("Edit Name Clicked"),
    /**
     * NAME_SAVED, INTEREST_SAVED and LOCATION_SAVED have titles distinct from the matching
     * EDIT_*_CLICKED and *_NEXT_CLICKED constants, so an open, a next step and a save each map to
     * their own string.
     */
    NAME_SAVED("Name Saved"),
    DATE_OF_BIRTH_CLICKED("Date of Birth Clicked"),
    DATE_OF_BIRTH_ADDED("Date of Birth Added"),
    GENDER_CLICKED("Gender Clicked"),
    GENDER_ADDED("Gender Added"),
    AGE_AND_GENDER_NEXT_CLICKED("Age and Gender Next Clicked"),
    EDIT_INTERESTS_CLICKED("Edit Interests Clicked"),
    EDIT_LOCATION_CLICKED("Edit Location Clicked"),
    LOCATION_NEXT_CLICKED("Location Next Clicked"),
    INTEREST_SAVED("Interests Saved"),
    LOCATION_SAVED("Location Saved"),
    ONBOARDING_FLOW_COMPLETED("Onboarding Flow Completed"),

    //Personal card
    INTERESTS_VIEW_MORE_CLICKED("Interests View More Clicked"),
    COMMON_INTERESTS_CLICKED("Common Interests Clicked"),
    MATCH_BANNER_CLICKED("Match Banner Clicked"),

    //Profile Cover
    UPDATE_PROFILE_COVER_SCREEN_OPENED("Update Profile Cover Screen Opened"),
    EDIT_PROFILE_COVER_CLICKED("Edit Profile Cover Clicked"),
    /**
     * Named METHOD_CLICKED, but the title says "Selected", matching the wording of
     * PROFILE_PHOTO_METHOD_SELECTED in the onboarding block.
     */
    PROFILE_COVER_METHOD_CLICKED("Profile Cover Method Selected"),
    PROFILE_COVER_ADDED("Profile Cover Added"),
    PROFILE_COVER_REMOVED("Profile Cover Removed"),

    //------------------------------------------------------------------------------------------|
    // ONBOARDING - SIGN IN/SIGN UP FLOW
     SIGNUP_COMPLETED("Signup Completed"),
     /**
      * The title uses "Signin" while the identifier says LOGIN; LOGIN_STARTED and
      * LOGIN_BACK_CLICKED further down use "Login" in their titles, so a search on the title word
      * "Login" does not find this constant.
      */
     LOGIN_COMPLETED("Signin Completed"),

    //------------------------------------------------------------------------------------------|
    // CONSENT
     CONTACT_MAYBE_LATER("Contacts Not Now"),
     CONTACT_PERMISSION("Contacts Permission"),
     NOTIFICATION_PERMISSION("Notifications Permission"),
     ADD_FRIEND_SCREEN("Add Friends Screen Onboarding"),
     TUTORIAL("Tutorial"),
     /**
      * Lower snake_case title, unlike FRIEND_REQUEST_SENT ("Friend Request Sent") in the friends
      * block, so the two strings differ and stay separate by title.
      */
     FRIEND_REQUEST_SENT_ONBOARDING("friend_request_sent_onboarding"),

    //------------------------------------------------------------------------------------------|
    // TAB BAR
     TAB_CLICKED("Tab Clicked"),

    //------------------------------------------------------------------------------------------|
    // HOME FEED
     FILL_PATH_START("Path Started"),
     PATH_TYPING_START("Path Typing Started"),
     FILL_PATH_NEXT("Path Next Clicked"),
     FILL_PATH_BACK("Path Back Clicked"),
     FILL_PATH_SHARE("Path Shared"),
     FILL_PATH_VIEW_SAMPLE("fill_path_view_sample"),
     FILL_PATH_LEARN_MORE("Path Learn More Clicked"),
     FILL_PATH_PHOTO_ADDED("Path Photo Added"),
     FILL_PATH_CAPTION_ADDED("Path Caption Added"),
     FILL_PATH_CHANGE_PHOTO("Path Photo Changed"),
     /**
      * These three titles are lowercase snake_case copies of their identifiers, while
      * PULL_TO_REFRESH in the same group uses spaced Title Case.
      */
     TOOLKIT_CLICKED("toolkit_clicked"),
     TOOLKIT_CLOSED("toolkit_closed"),
     SCROLLED_TILL_END("scrolled_till_end"),
     PULL_TO_REFRESH("Pull To Refresh"),

    //------------------------------------------------------------------------------------------|
    // PATH FEED ITEM
     UBUNTU_GIVEN("Ubuntu Clicked"),
     UBUNTU_GIVEN_UNDO("Ubuntu Unclicked"),
     PATH_MENU_CLICKED("Path Menu Clicked"),
     PATH_DELETED("Path Deleted"),
     PATH_HIDDEN("Path Hidden"),
     PATH_REPORTED("Path Reported"),
     USER_COMMENT("user_comment"),
     /**
      * Shares "View All Comments Clicked" with VIEW_ALL_COMMENTS_CLICKED in the community block,
      * so the two constants give identical titles.
      */
     VIEW_ALL_COMMENTS("View All Comments Clicked"),
     USER_COMMENT_REPORTED("Comment Reported"),
     USER_COMMENT_DELETED("Comment Deleted"),
     COMMENT_UBUNTU_CLICKED("Comment Ubuntu Clicked"),
     COMMENT_UBUNTU_UNCLICKED("Comment Ubuntu Unclicked"),
     /**
      * The identifier says KEYBOARD_ARROW but the title says "Stickers Arrow Clicked"; the title
      * is the string callers receive.
      */
     KEYBOARD_ARROW_CLICKED("Stickers Arrow Clicked"),

    //------------------------------------------------------------------------------------------|
    // SHARE
     PREVIOUS_PATHS_CLICKED("Previous Paths Clicked"),
     /**
      * All three share titles are lowercase snake_case, while PREVIOUS_PATHS_CLICKED just above
      * uses Title Case.
      */
     SHARE_CLICKED("share_clicked"),
     SHARED("shared"),
     SHARE_MORE_CLICKED("share_more_clicked"),

    //------------------------------------------------------------------------------------------|
    // FRIENDS FEED ITEM
     VIEW_SAMPLE_CLICKED("Path Samples Viewed"),
     CARD_SAVED("Card Saved"),
     CARD_UNSAVED("Card Unsaved"),
     FILL_PATH_FAILED("fill_path_failed"),

    //------------------------------------------------------------------------------------------|
    // BUCKET FEED ITEM
     MY_CARD_TAB_CLICKED("Saved Tab Clicked"),
     JOURNAL_TAB_CLICKED("journal_tab_clicked"),

    //------------------------------------------------------------------------------------------|
    // PROFILE TAB ITEM
     PROFILE_TAB_CLICKED("Profile Tab Clicked"),

    //------------------------------------------------------------------------------------------|
    // JOURNAL ITEM FEED
     FILL_JOURNAL_START("fill_journal_start"),
     FILL_JOURNAL_SAVED("fill_journal_saved"),
     FILL_JOURNAL_BACK("fill_journal_back"),
     FILL_JOURNAL_ADD_PHOTO("fill_journal_add_photo"),
     FILL_JOURNAL_CAPTION_ADDED("fill_journal_caption_added"),
     FILL_JOURNAL_CHANGE_PHOTO("fill_journal_change_photo"),
     DELETE_JOURNAL_CLICKED("delete_journal_clicked"),
     JOURNAL_SWIPE("journal_swipe"),
     JOURNAL_DATE_CLICKS("journal_date_clicks"),

    //------------------------------------------------------------------------------------------|
    // MY PROFILE
     MY_PROFILE_CLICKED("my_profile_clicked"),
     /**
      * The titles here are Title Case except MY_PROFILE_CLICKED; DELETE_ACCOUNT_CLICKED pairs with
      * DELETE_ACCOUNT_CANCELED and DELETE_ACCOUNT_CONFIRMED further down, and all three titles are
      * distinct.
      */
     SETTINGS_CLICKED("Settings Clicked"),
     EDIT_PROFILE_CLICKED("Edit Profile Clicked"),
     UNBLOCK_FRIENDS_CLICKED("Unblock Friends Clicked"),
     SAVE_PROFILE_CLICKED("Save Profile Clicked"),
     DELETE_ACCOUNT_CLICKED("Delete Account Clicked"),

    //------------------------------------------------------------------------------------------|
    // PERMISSONS
     PERMISSIONS_CLICKED("Permissions Clicked"),
     PERMISSIONS_SCREEN_OPENED("Permissions Screen Opened"),
     /**
      * DAILY_REMINDER_TIME_SET, DAILY_REMINDER_SET and REMINDER_TIME_CHANGED are three constants
      * with three different titles.
      */
     DAILY_REMINDER_TIME_SET("Daily Reminder Time Set"),
     DAILY_REMINDER_TOGGLE_BUTTON_CLICKED("Daily Reminder Toggle Button Clicked"),
     NOTIF_PERMISSION_TOGGLE_BUTTON_CLICKED("Notif Permission Toggle Button Clicked"),
     CONTACT_PERMISSION_TOGGLE_BUTTON_CLICKED("Contact Permission Toggle Button Clicked"),

    //------------------------------------------------------------------------------------------|
    // PRIVACY
     PRIVACY_CLICKED("Privacy Clicked"),
     PRIVACY_SCREEN_OPENED("Privacy Screen Opened"),
     PRIVATE_ACCOUNT_TOGGLE_BUTTON_CLICKED("Private Account Toggle Button Clicked"),
     SWITCH_TO_PRIVATE_CLICKED("Switch to Private Clicked"),
     SWITCH_TO_PUBLIC_CLICKED("Switch to Public Clicked"),
     COMMENTS_INTERACTION_CLICKED("Comments Interaction Clicked"),
     COMMENTS_RADIO_BUTTON_SELECTED("Comments Radio Button Selected"),
     MENTIONS_INTERACTION_CLICKED("Mentions Interaction Clicked"),
     /**
      * The identifier spells BUTTTON with three T's and so does its title string, so any match on
      * the title has to use that exact spelling.
      */
     MENTIONS_RADIO_BUTTTON_SELECTED("Mentions Radio Buttton Selected"),
     BLOCKED_ACCOUNTS_CLICKED("Blocked Accounts Clicked"),
     BLOCKED_ACCOUNTS_SCREEN_OPENED("Blocked Accounts Screen Opened"),
     ACCOUNT_CLICKED("Account Clicked"),
     UNBLOCK_CLICKED("Unblock Clicked"),

    //------------------------------------------------------------------------------------------|
    // RESOURCES
     HELP_CENTER_CLICKED("Help Center Clicked"),
     ABOUT_MIRETRA_CLICKED("About Sampleapp Clicked"),
     BE_AN_AMBASSADOR_CLICKED("Be An Ambassador Clicked"),

    //------------------------------------------------------------------------------------------|
    // SETTINGS
     FEEDBACK_CLICKED("Feedback Clicked"),
     /**
      * UPDATE_CLICKED keeps a snake_case title inside an otherwise Title Case group;
      * APP_UPDATE_CARD_CLICKED in the home block is a separate string.
      */
     RATE_CLICKED("Rate App Clicked"),
     UPDATE_CLICKED("update_clicked"),
     LOGOUT("Logout Clicked"),

    //------------------------------------------------------------------------------------------|
    // EDIT PROFILE
     FRIEND_INVITED("Friend Invited"),
     /**
      * The edit titles run "Firstname"/"Lastname" together, while FIRST_NAME_ADDED and
      * LAST_NAME_ADDED in onboarding use "First Name"/"Last Name", so the edit and add strings
      * differ in spacing as well as verb.
      */
     FIRST_NAME_EDITED("Firstname Edited"),
     LAST_NAME_EDITED("Lastname Edited"),
     PROFILE_PHOTO_EDIT("profile_photo_edit"),
     FILL_BIO_STARTED("Bio Started"),
     /**
      * The identifier says SAVE but the title is "Bio Added", the same string BIO_ADDED returns
      * near the end of the enum.
      */
     FILL_BIO_SAVE("Bio Added"),

    //------------------------------------------------------------------------------------------|
    // FRIENDS TAB EVENTS
     FRIEND_UNBLOCKED("Friend Unblocked"),
     /**
      * Shares "Friend Request Sent" with FREIEND_REQUEST_SENT in the explore block; the onboarding
      * variant keeps its own snake_case title.
      */
     FRIEND_REQUEST_SENT("Friend Request Sent"),
     FRIEND_REQUEST_ACCEPTED("Friend Request Accepted"),
     ALL_FRIEND_REQUESTS_ACCEPTED("All Friend Requests Accepted"),
     /**
      * The snake_case titles in this group (this one, invite_people_via, friend_remind,
      * friend_remind_cancel, find_friends_clicked) sit beside Title Case ones, so no single case
      * rule covers the friends strings.
      */
     FRIEND_REQUEST_CANCEL_CLICKED("friend_request_cancel_clicked"),
     /**
      * Its title "Activity Tab Clicked" matches ACTIVITY_TAB_CLICKED in the group experiments
      * block exactly.
      */
     ACTIVITY_CLICKED("Activity Tab Clicked"),
     FRIENDSHIP_TAB_NAV("Friendships Tab Clicked"),
     SEARCH_OPENED("Friendships Search Opened"),
     SEARCH_NO_RESULTS("Search No Results"),
     INVITE_PEOPLE_CLICKED("Invite People Clicked"),
     INVITE_PEOPLE_VIA("invite_people_via"),
     FRIEND_REMIND("friend_remind"),
     FRIEND_REMIND_CANCEL("friend_remind_cancel"),
     FIND_FRIENDS_CLICKED("find_friends_clicked"),
     ADD_MANUALLY_CLICKED("Add Manually Clicked"),
     CONVERSATION_PACK_CLICKED("Conversation Pack Clicked"),
     CONVO_COLLECTION_CLICKED("Convo Collection Clicked"),
     CONVO_CATEGORY_CLICKED("Convo Category Clicked"),
     CONVERSATION_GROUP_STARTED("Conversation Group Started"),

     /**
      * Both AM_ constants have titles unrelated to the prefix: one snake_case, one "Country Code
      * Selected Manually", which is distinct from COUNTRY_CODE_CHANGED's title.
      */
     AM_PICKED_FROM_CONTACT("am_picked_from_contact"),
     AM_COUNTRY_CODE_CLICKED("Country Code Selected Manually"),
     /**
      * Distinct from USER_PROFILE_CLICKED_ near the explore block, whose identifier differs only
      * by a trailing underscore and whose title is "User Profile Clicked".
      */
     USER_PROFILE_CLICKED("Friend's Profile Clicked"),
     PROFILE_MENU_CLICKED("Friends Profile Menu Clicked"),
     PROFILE_PHOTO_REMOVED("Profile Photo Removed"),
     END_FRIENDSHIP_CLICKED("End Friendship Clicked"),
     HIDE_USERS_PATH_CLICKED("Hide Friend's Path Clicked"),
     BLOCK_USER_CLICKED("Block User Clicked"),
     REPORT_USER_CLICKED("Report User Clicked"),
     REPORT_CATEGORY_SELECTED("Report Category Selected"),
     REPORT_SUBCATEGORY_SELECTED("Report SubCategory Selected"),
     REPORT_USER_SUBMITTED("Report User Submitted"),
     BLOCK_INTENT_SHOWN("Block Intent Shown"),
     UNBLOCK_USER_CLICKED("Unblock User Clicked"),
     VIEW_ALL_ACITIVITY("View All Friend's Activity Clicked"),

    //------------------------------------------------------------------------------------------|
    // MISC
     NO_INTERNET_CONNECTION("No Internet Connection"),
     SCREENSHOT_CAPTURED("Screenshot Captured"),
     /**
      * SCREEN_VIEWED carries no screen name of its own; like TAB_CLICKED, it gives one fixed title
      * wherever it is used.
      */
     SCREEN_VIEWED("Screen Viewed"),

    //------------------------------------------------------------------------------------------|
    // SEND CARD
     SEND_CARD_OPEN("Send Card Icon Clicked"),
     SEND_CARD_FILL_OPEN("Send Card Started"),
     SEND_CARD_CONTACTS_OPEN("Send Card Contacts Opened"),
     SEND_CARD_FILL_BACK("Send Card Fill Back Clicked"),
     SEND_CARD_FILL_SHARE("Send Card Shared"),
     SEND_CARD_SEARCH_OPEN("Send Card Search Opened"),
     /**
      * Snake_case titles that repeat the identifiers letter for letter, including their spelling.
      */
     SEND_CARD_UBUNUTU_GIVEN("send_card_ubunutu_given"),
     SEND_CARD_UBUNUTU_UNDO("send_card_ubunutu_undo"),

    //------------------------------------------------------------------------------------------|
    // BIRTHDAY
     BIRTHDAY_INVITE_CLICKED("Birthday Invite Clicked"),
     BIRTHDAY_WISH_FILL_BACK_CLICKED("Birthday Wish Fill Back Clicked"),
     BIRTHDAY_WISH_CARD_STARTED("Birthday Wish Card Started"),
     SEND_BIRTHDAY_WISH_CLICKED("Send Birthday Wish Clicked"),
     BIRTHDAY_WISH_SHARED("Birthday Wish Shared"),
     BIRTHDAY_WISH_CARD_DELETED("Birthday Wish Card Deleted"),
     VIEW_BIRTHDAY_CLICKED("View Birthday Clicked"),
     BIRTHDAY_INTRO_CARD_SHOWN("Birthday Intro Card Shown"),
     BIRTHDAY_INVITE_SEARCH_CLICKED("Birthday Invite Search Clicked"),

    //------------------------------------------------------------------------------------------|
    // COMPLIMENT
     COMPLIMENT_SELECTED("Compliment Selected"),
     COMPLIMENT_CONTACTS_OPENED("Compliment Contacts Opened"),
     COMPLIMENT_SHARED("Compliment Shared"),
     COMPLIMENT_TAB_SWITCHED("Compliment Tab Switched"),

    //---------------------------------------------------------------------------------------|
    //Streak
     STREAK("Streak"),
     SIDEBAR_BUTTON_CLICKED("Sidebar Button Clicked"),
     JOURNAL_REMINDER_SENT("Journal Reminder Sent"),

    //---------------------------------------------------------------------------------------|
    //ShareExternally
     SHARE_EXTERNALLY_COLOR_SELECTED("Share Externally Color Selected"),
     SHARE_EXTERNALLY_ICON_CLICKED("Share Externally Icon Clicked"),
     SHARE_EXTERNALLY_CTA_CLICKED("Share Externally CTA Clicked"),
     SHARE_EXTERNALLY_DONE("Share Externally Done"),
     DO_NOT_SHOW_SHARE_EXTERNALLY_CLICKED("Do Not Show Share Externally Clicked"),

     //---------------------------------------------------------------------------------------|
    //Home Events

    SEND_CARD_ICON_CLICKED("Send Card Icon Clicked"),
    APP_UPDATE_CARD_CLICKED("App Update Card Clicked"),
    FRIEND_SUGGESTION_REMOVED("Friend Suggestion Removed"),
    /**
     * The identifier says INVITE_SUGGESTION but the title reads "Invite Reminder Removed", which
     * differs from INVITE_REMINDER_SENT's title.
     */
    INVITE_SUGGESTION_REMOVED("Invite Reminder Removed"),
     FRIENDSHIPS_BAR_CLICKED("Friendships Bar Clicked"),

     //-------------------------------------------------------------------------------------|
     //Profile Events
     SIDEBAR_OPENED("Sidebar Opened"),
     HOW_IT_WORKS_CLICKED("How It Works Clicked"),
     TALK_TO_US_CLICKED("Talk To us Clicked"),
     SOCIAL_ICON_CLICKED("Social Icon Clicked"),
     SEND_COMPLIMENT_CLICKED("Send Compliment Clicked"),
     INVITE_FRIENDS_CLICKED("Invite Friends Clicked"),
     /**
      * The compliment entry points (clicked, icon clicked, button clicked) each carry a separate
      * title, so one screen's icon and button events never merge by title.
      */
     SEND_COMPLIMENT_ICON_CLICKED("Send Compliment Icon Clicked"),
     SEND_COMPLIMENT_BUTTON_CLICKED("Send Compliment Button Clicked"),

     //-------------------------------------------------------------------------------------|
     //Streak Event

      DAY_CLICKED("Day Clicked"),

     //-------------------------------------------------------------------------------------|
     // JOURNAL EVENTS
     JOURNAL_STARTED("Journal Started"),
     JOURNAL_BACK_CLICKED("Journal Back Clicked"),
     JOURNAL_TYPING_STARTED("Journal Typing Started"),
     JOURNAL_NEXT_CLICKED("Journal Next Clicked"),
     JOURNAL_SHARED("Journal Shared"),
     JOURNAL_SAMPLES_VIEWED("Journal Samples Viewed"),
     JOURNAL_LEARN_MORE_CLICKED("Journal Learn More Clicked"),
     JOURNAL_PHOTO_METHOD_SELECTED("Journal Photo Method Selected"),
     JOURNAL_PHOTO_ADDED("Journal Photo Added"),
     JOURNAL_PHOTO_CAPTION_ADDED("Journal Photo Caption Added"),
     JOURNAL_PHOTO_CHANGED("Journal Photo Changed"),
     JOURNAL_DOUBLE_TAPPED("Journal Double Tapped"),
     JOURNAL_EXPANDED("Journal Expanded"),
     JOURNAL_MENU_CLICKED("Journal Menu Clicked"),
     JOURNAL_DELETED("Journal Deleted"),
     JOURNAL_DELETED_OPTION_CLICKED("Journal Deleted Option Clicked"),
     JOURNAL_EDITED_OPTION_CLICKED("Journal Edited Option Clicked"),
     JOURNAL_REPORTED("Journal Reported"),
     JOURNAL_HIDDEN("Journal Hidden"),
     SUCCESS_POPUP_DISPLAYED("Success Popup displayed"),
     SUCCESS_POPUP_DISMISSED("Success Popup dismissed"),
     DAILY_REMINDER_SET("Daily Reminder Set"),
     REMINDER_TIME_CHANGED("Reminder Time Changed"),
     LOGIN_STARTED("Login Started"),
     PRIVACY_POPUP_SHOWN("Privacy Popup Shown"),
     PRIVACY_ACCEPTED("Privacy Accepted"),
     TERMS_CLICKED("Terms Clicked"),
     PRIVACY_POLICY_CLICKED("Privacy Policy Clicked"),
     FOUNDING_MEMBER_BUTTON_CLICKED("Founding Member button clicked"),
     LOGIN_BACK_CLICKED("Login Back Clicked"),
     FRIEND_REQUEST_DENY_CANCELLED("Friend Request Deny Cancelled"),
     USER_RESPONSE("Reply Shared"),
     COMMENT_STARTED("Comment Started"),
     USER_COMMENT_POSTED("Comment Shared"),
     RESOURCES_CLICKED("Resources Clicked"),
     USER_GUIDE_DISPLAYED("User Guide Displayed"),
     USER_GUIDE_CLICKED("User Guide Clicked"),
     COUNTRY_CODE_CHANGED("Country Code Changed"),
     PHONE_NUMBER_ERROR("Phone Number Error"),
     /**
      * The OTP titles keep the acronym in capitals, so a case-sensitive match needs "OTP", not
      * "Otp".
      */
     OTP_SENT("OTP Sent"),
     OTP_RESEND_CLICKED("OTP Resend Clicked"),
     OTP_BACK_CLICKED("OTP Back Clicked"),
     NAME_BACK_CLICKED("Name Back Clicked"),
     LOCAL_NOTIFICATION_CLICKED("Local Notification Clicked"),
     LOCAL_NOTIFICATION_DELIVERED("Local Notification Delivered"),
     USER_TAGGED("User Tagged"),

    //------------------------------------------------------------------------------------------|
    // NEW CONVERSATION EVENTS
     CONVERSATION_TAB_NAV("Conversation Tab Clicked"),
     CREATE_GROUP_CLICKED("Create Group Clicked"),
     CONTACT_SELECTED("Contact Selected"),
     CONTACT_REMOVED("Contact Removed"),
     CONTACT_SEARCH_OPENED("Contact Search Opened"),
     CONVERSATION_GROUP_CREATED("Conversation Group Created"),
     CONVERSATION_BACK_CLICKED("Conversation Back Clicked"),
     CONVERSATION_STARTED("Conversation Started"),
     CONVERSATION_BUBBLE_CLICKED("Conversation Bubble Clicked"),
     CONVERSATION_PROMPT_STARTED("Conversation Prompt Started"),
     CONVERSATION_PROMPT_BACK_CLICKED("Conversation Prompt Back Clicked"),
     CONVERSATION_TYPING_STARTED("Conversation Typing Started"),
     CONVERSATION_NEXT_CLICKED("Conversation Next Clicked"),
     CONVERSATION_PROMPT_SHARED("Conversation Prompt Shared"),
     CONVERSATION_SAMPLES_VIEWED("Conversation Samples Viewed"),
     CONVERSATION_PHOTO_METHOD_SELECTED("Conversation Photo Method Selected"),
     CONVERSATION_ADD_PHOTO_CLICKED("Conversation Add Photo Clicked"),
     CONVERSATION_PHOTO_ADDED("Conversation Photo Added"),
     CONVERSATION_PHOTO_CAPTION_ADDED("Conversation Photo Caption Added"),
     CONVERSATION_PHOTO_CHANGED("Conversation Photo Changed"),
     CONVERSATION_DOUBLE_TAPPED("Conversation Double Tapped"),
     CONVERSATION_CHEERLEADER("Conversation Cheerleader"),
     CONVERSATION_PROMPT_MENU_CLICKED("Conversation Prompt Menu Clicked"),
     /**
      * The identifiers drop "Prompt" while the three titles keep it, for example
      * CONVERSATION_DELETED gives "Conversation Prompt Deleted".
      */
     CONVERSATION_DELETED("Conversation Prompt Deleted"),
     CONVERSATION_DELETED_OPTION_CLICKED("Conversation Prompt Deleted Option Clicked"),
     CONVERSATION_EDITED_OPTION_CLICKED("Conversation Prompt Edited Option Clicked"),
     CONVERSATION_REPORTED("Conversation Reported"),
     CONVERSATION_COMPLETED("Conversation Completed"),
     CONCLUSION_CLICKED("Conclusion Clicked"),
     CONVERSATION_RATING("Conversation Rating"),
     CONVERSATION_FEEDBACK_STARTED("Conversation Feedback Started"),
     SHARE_WITH_OTHER_DISPLAYED("Share With Other Displayed"),
     SHARE_WITH_OTHER_CLICKED("Share With Other Clicked"),
     MEMBERS_INFO_CLICKED("Members Info Clicked"),
     MEMBER_ADDED("Member Added"),
     MEMBER_REMOVE_CLICKED("Member Remove Clicked"),
     MEMBER_REMOVAL_CONFIRMATION("Member Removal Confirmation"),
     EDIT_MEMBERS_CLICKED("Edit Members Clicked"),
     EDIT_MEMBERS_CLOSED("Edit Members Closed"),
     LEAVE_CONVERSATION_CLICKED("Leave Conversation Clicked"),
     LEAVE_CONFIRMATION("Leave Confirmation"),
     DELETE_CONVERSATION_CLICKED("Delete Conversation Clicked"),
     DELETION_CONFIRMATION("Deletion Confirmation"),
     JOIN_CONVERSATION_CLICKED("Join Conversation Clicked"),
     JOIN_CONVERSATION_CROSS_CLICKED("Join Conversation Cross Clicked"),
     CONVERSATION_INTRO_START_CLICKED("Conversation Intro Start Clicked"),
     JOIN_REMINDER_SENT("Join Reminder Sent"),
     CONVERSATION_FEEDBACK_SHARED("Conversation Feedback Shared"),
     PAST_CONVERSATION_CLICKED("Past Conversation Clicked"),
     SUMMARY_PAGE_VIEWED("Summary Page Viewed"),
     SUMMARY_PAGE_NEXT_CLICKED("Summary Page Next Clicked"),
     SUMMARY_PAGE_PAUSED("Summary Page Paused"),
     SUMMARY_PAGE_PREVIOUS_CLICKED("Summary Page Previous Clicked"),
     SUMMARY_BACK_CLICKED("Summary Back Clicked"),
     CONVERSATION_REMINDER_SENT("Conversation Reminder Sent"),
     /**
      * These two titles use lowercase after the first word, unlike the Title Case
      * CONVERSATION_COMPLETED just above, so the three strings are all different.
      */
     GROUP_CONVERSATION_COMPLETED("Group conversation completed"),
     USER_CONVERSATION_COMPLETED("User conversation completed"),
     CONVERSATION_PREVIEW_CLICKED("Conversation Preview Clicked"),

    /**
     * From here the constants have no section comment until the forum block.
     */
    APP_LAUNCHED("App Launched"),
    OTHER_APPS_INSTALLED("Other Apps Installed"),
    CONVERSATION_NEXT_BTN_CLICKED("Conversation Next Btn Clicked"),
    PROFILE_FIND_FRIENDS_CLICKED("Profile find friends clicked"),
     /**
      * The identifier says FRIEND_COUNT but the title is "My Friends Clicked";
      * FRIEND_COUNT_CHANGED below has a different title.
      */
     MY_FRIEND_COUNT("My Friends Clicked"),
    WEEKLY_PROGRESS_CLICKED("Weekly Progress Clicked"),
    /**
     * Both ambassador titles here are lowercase, while the AMBASSADOR_* constants near the end use
     * Title Case, so they are separate strings.
     */
    AMBASSADOR_CLICKED("ambassador clicked"),
    AMBASSADOR_APPLY_CLICKED("ambassador apply clicked"),
    FRIEND_COUNT_CHANGED("Friend Count Changed"),
    JOURNAL_SHARED_PEOPLE_CLICKED("Journal Shared People Clicked"),
    JOURNAL_CUSTOM_SHARING_EDIT_CLICKED("Journal Custom Sharing Edit Clicked"),
    JOURNAL_HIDE_CONFIRMED("Journal Hide Confirmed"),
    JOURNAL_CUSTOM_SHARING_OPTION_SELECTED("Journal Custom Sharing Option Selected"),
    JOURNAL_CUSTOM_SHARING_CLICKED("Journal Custom Sharing Clicked"),
    /**
     * Three constants share one source line; ordinals still follow left-to-right order, so
     * WALKY_INFO_SCREEN_CONTINUED comes before FIND_YOUR_FRIENDS_CLICKED and
     * ONBOARDING_INVITE_LATER_CLICKED.
     */
    WALKY_INFO_SCREEN_CONTINUED("Walky info screen continued"),FIND_YOUR_FRIENDS_CLICKED("Find Your Friends Clicked"),ONBOARDING_INVITE_LATER_CLICKED("Onboarding invite later clicked"),
    //forum
    NEW_QUESTION_CLICKED("New Question Clicked"),
    QUESTION_SHARE_CLICKED("Question Shared"),
    TYPE_QUESTION_CLICKED("Type Question Clicked"),
    ADD_ANSWER_CLICKED("Add your Answer Clicked"),
    POST_ANSWER_CLICKED("Post Answer Clicked"),
    GROUP_COMPLIMENT_SELECTED("Group Compliment Selected"),
    GROUP_COMPLIMENT_SHARED("Group Compliment Shared"),
    DEEPLINK_OPENED("Deeplink Opened"),
    POPUP_ACTION_CLICKED("Popup Action Clicked"),
    /**
     * Same title as COACHMARK_CLICKED in the coachmark block, "Coachmark Clicked".
     */
    COACH_MARK_CLICKED("Coachmark Clicked"),
    PROMO_CARD_CLICKED("Promo Card Clicked"),
    COMMUNITY_CARD_CLICKED("Community Card Clicked"),
    COMMUNITY_PAGE_CLOSED("Community Page Closed"),
    PHONE_NUMBER_TYPING_STARTED("Phone Number Typing Started"),
    SIGNIN_CLICKED("Signin Clicked"),
    SYNC_CONTACTS_CLICKED("Sync Contacts Clicked"),
    /**
     * Gives the same "Contacts Not Now" as CONTACT_MAYBE_LATER in the consent block.
     */
    CONTACTS_NOT_NOW("Contacts Not Now"),
    /**
     * SHARE_EXPERIMENT also returns "Experiment", so the two constants share this title; the other
     * experiment constants each have their own title.
     */
    EXPERIMENT("Experiment"),
    FIRST_JOURNAL_STARTED("First Journal Started"),
    FIRST_JOURNAL_LATER_CLICKED("First Journal Later Clicked"),
    CONTACT_NATIVE_POPUP_SHOWN("Contact Native Popup Shown"),
    POPUP_SHOWN("Popup Shown"),
    WT_LEARN_MORE_CLICKED("WT Learn More Clicked"),
    WT_CTA_CLICKED("WT CTA Clicked"),

    //Community
    SUGGEST_CLUB_CLIKED("Suggest a Club Clicked"),
    CLUB_CLIKED("Club Clicked"),
    CLUB_TAB_OPENED("Club Tab Opened"),
    CLUB_CATEGORY_CLICKED("Club Category Clicked"),
    CLUB_VISITED("Club Visited"),
     MUTUAL_CONNECTION_CLICKED("Mutual Connection Clicked"),
    JOIN_CLUB_CLIKED("Join Club Clicked"),
    DECLINE_CLUB_INVITATION_CLICKED("Decline Club Invitation Clicked"),
    ACTIVITY_NOTIFICATION_CLICKED("Activity Notification Clicked"),
    CLUB_CATEGORY_BOTTOM_DRAWER_DISMISSED("Club Category Bottom Drawer Dismissed"),
    SKIP_JOIN_CLUB_CLICKED("Skip Join a Club Clicked"),
    CLUB_START_PROMPT_CLICKED("Club Start Prompt Clicked"),
    CLUB_PROMPT_SHARED("Club Prompt Shared"),
    CLUB_REPORT_POST_CLICKED("Club Report Post Clicked"),
    CLUB_HIDE_POST_CLICKED("Club Hide Post Clicked"),
    CLUB_REPORT_CATEGORY_SELECTED("Club Report Category Selected"),
    CLUB_REPORT_SUBMIT_BUTTON_CLICKED("Club Report Submit Button Clicked"),
     CLUB_UNDO_BUTTON_CLICKED("Club Undo Button Clicked"),
    JOURNAL_CHEERLEADER("Journal Cheerleader"),
    /**
     * Duplicate title of VIEW_ALL_COMMENTS from the path feed block.
     */
    VIEW_ALL_COMMENTS_CLICKED("View All Comments Clicked"),
    LEAVE_CLUB_CLICKED("Leave Club Clicked"),
     LEAVE_CLUB_CONFIRMED("Leave Club Confirmed"),
     SHARE_CLUB_CLICKED("Share this Club Clicked"),
     CLUB_INFO_CLICKED("Club Info Clicked"),
    COPY_INVITE_LINK_CLICKED("Copy Invite Link Clicked"),
     CLUB_FEED_OPENED("Club Feed Opened"),
     PROFILE_CLUB_LIST_CLICKED("Profile Club List Clicked"),
     PREVIOUS_POSTS_VISIBLE("Previous Posts Visible"),
    CLUB_MENU_CLICKED("Club Menu Clicked"),
     DISCOVER_CLUBS_CLICKED("Discover Clubs Clicked"),
    EMOJI_CLICKED("Emoji Clicked"),
    EMOJI_UNCLICKED("Emoji Unclicked"),
    EMOJI_UNCLICKED_INTENT_SHOWN("Emoji Unclicked Intent Shown"),
     NUDGE_SHOWN("Nudge Shown"),
    REPLY_STARTED("Reply Started"),


    //New Group Chat
    GROUP_INFO_CLICKED("Group Info Clicked"),
    EDIT_GROUP_INFO_CLICKED("Edit Group Info Clicked"),
    GROUP_ADD_FRIENDS_CLICKED("Group Add Friends Clicked"),
    GROUP_REMIND_FRIENDS_CLICKED("Group Remind Friend Clicked"),
    EXIT_GROUP_CLICKED("Exit Group Clicked"),
    GROUP_EDIT_DONE_CLICKED("Group Edit Done Clicked"),
    GROUP_MEMBER_CLICKED("Group Member Clicked"),
    REMOVE_CONFIRMED_CLICKED("Remove Confirmed Clicked"),
     GROUP_RESET_LINK_CLICKED("Group Reset Link Clicked"),
    RETRY_PROMPT_CLICKED("Retry Prompt Clicked"),
    GROUP_TAB_CLICKED("Groups Tab Clicked"),
    EXPLORE_TAB_CLICKED("Explore Tab Clicked"),
    CREATE_GROUP_BTN_CLICKED("Create Group Button Clicked"),
    CREATE_GROUP_USER_SELECTED("Create Group User Selected"),
    CREATE_GROUP_USER_DESELECTED("Create Group User Deselected"),
    GROUP_INVITE_LINK_CLICKED("Group Invite Via Link Clicked"),
    COPY_GROUP_INVITE_LINK_CLICKED("Copy Group Invite Link Clicked"),
    CREATE_GROUP_SEARCH_BAR_CLICKED("Create Group Search Bar Clicked"),
    CREATE_GROUP_SEARCH_NO_RESULT("Create Group Search No Result"),
    GROUP_ENABLE_CONTACTS_CLICKED("Group Enable Contacts Clicked"),
    GROUP_SHARE_LINK_CLICKED("Group Share Link Clicked"),
    GROUP_PHOTO_ICON_CLICKED("Group Photo Icon Clicked"),
    GROUP_DEFAULT_PHOTO_SELECTED("Group Default Photo Selected"),
    GROUP_PHOTO_SAVED("Group Photo Saved"),
    GROUP_CREATED("Group Created"),
    GROUP_VIEW_ALL_ANSWERS_CLICKED("Group View All Answers Clicked"),
    STREAK_DRAWER_SHOWN("Streak drawer shown"),
    STREAK_INFO_CLICKED("Streak Info Clicked"),
    STREAK_SHARE_CLICKED("Streak Share CTA Clicked"),
    STREAK_SHARE_EXT_DONE("Streak Share Externally Done"),
    INVITE_SOMEONE_ELSE_CLICKED("Invite Someone Else Clicked"),
     DAILY_MOMENT_DRAWER_SHOWN("Daily Moment Drawer Shown"),
    DAILY_MOMENT_DRAWER_CLOSED("Daily Moment Drawer Closed"),

    //New Friends Explore Page
    SKIP_CLICKED("Skip Clicked"),
    /**
     * Returns "Contact Search Opened", the same string as CONTACT_SEARCH_OPENED in the
     * conversation block.
     */
    CONTACTS_SEARCH_OPENED("Contact Search Opened"),
    FIND_FROM_CONTACTS_CLICKED("Find From Contacts Clicked"),
    FRIEND_INVITE_CLICKED("Friend Invite Clicked"),
    INVITE_REMINDER_SENT("Invite Reminder Sent"),
    /**
     * Returns "Friend Request Sent", identical to FRIEND_REQUEST_SENT.
     */
    FREIEND_REQUEST_SENT("Friend Request Sent"),
    INVITATION_DRAWER_SHOWN("Invitation Drawer Shown"),

    //Spotlight & Journal Feed
    LISTEN_CLICKED("Listen Clicked"),
    STOP_LISTENING_CLICKED("Stop Listening Clicked"),
    LISTENERS_TAB_CLICKED("Listeners Tab Clicked"),
    /**
     * The identifier's spelling differs from its title, which reads "Listening Tab Clicked".
     */
    LISTENENING_TAB_CLICKED("Listening Tab Clicked"),
    LISTENER_COUNT_CHANGED("Listener Count Changed"),
     MY_LISTENERS_CLICKED("My Listeners Clicked"),

    //New Group Experiments
    GROUP_FEED_OPENED("Group Feed Opened"),
    CONVERSATION_CARD_CLICKED("Conversation Card Clicked"),
    GROUP_WIDGET_CLICKED("Group Widget Clicked"),
    GROUP_SHARE_MORE_PROMPT_SELECTED("Group Share More Prompt Selected"),
    GROUP_SHARE_MORE_TYPING_STARTED("Group Share More Typing Started"),
     GROUP_SHARE_MORE_DONE("Group Share More Done"),
    GROUP_INVITE_ACCEPTED("Group Invite Accepted"),
    GROUP_MEMBER_JOINED("Group Member Joined"),
    GROUP_POST_DELETED("Group Post Deleted"),
    GUEST_BIO_CLICKED("Guest Bio Clicked"),
    INVITATION_DRAWER_OPENED("Invitation Drawer Opened"),
    /**
     * Identical title to ACTIVITY_CLICKED from the friends block.
     */
    ACTIVITY_TAB_CLICKED("Activity Tab Clicked"),
    COMMENT_CATEGORY_CLICKED("Comment Category Clicked"),
    SCROLLED_TO_BOTTOM("Scrolled to Bottom"),

    //User Session
    SESSION_DURATION("sessionDuration"),


    /**
     * These constants follow no section comment; their titles are unique.
     */
    VIEW_PROFILE_CLICKED("View Profile Clicked"),
    WEEKLY_SUMMARY_OPENED("Weekly Summary Opened"),
    WEEKLY_SUMMARY_CARD_CLICKED("Weekly Summary Card Clicked"),
    FRIEND_HEADER_CLICKED("Friends header clicked"),
    DAILY_CARD_MENU_CLICKED("Daily Card Menu Clicked"),
    DAILY_CARD_SHARE_CLICKED("Daily Card Share Clicked"),
    USER_SPOT_LIGHT_CLICKED("User spotlight clicked"),
     CLUB_LINK_JOINED("Club Link Joined"),



    /**
     * These pair with DELETE_ACCOUNT_CLICKED in the profile block and complete its open, cancel
     * and confirm set, each with its own title.
     */
    DELETE_ACCOUNT_CANCELED("Delete Account Canceled"),
    DELETE_ACCOUNT_CONFIRMED("Delete Account Confirmed"),

    PEOPLE_YOU_MAY_KNOW_SHOWN("People You May Know Shown"),
    VIEW_ALL_PEOPLE_CLICKED("View All People Clicked"),

    //Clubs Onboarding Experiment
    CLUBS_ONBOARDING_FLOW("Clubs Onboarding Flow"),
    CLUBS_WELCOME_DRAWER_SHOWN("Clubs Welcome Drawer Shown"),
    CLUBS_WELCOME_DRAWER_SOUNDS_GOOD_CLICKED("Clubs Welcome Drawer Sounds Good Clicked"),
     CLUB_FLOW_START_PROMPT_CLICKED("Club Flow Start Prompt Clicked"),
     CLUB_FLOW_START_PROMPT_LATER_CLICKED("Club Flow Start Prompt Later Clicked"),

    // Coachmark Experiment
    COACHMARK_SHOWN("Coachmark Shown"),
    COACHMARK_EXPIRED("Coachmark Expired"),
    /**
     * Same string as COACH_MARK_CLICKED in the forum block.
     */
    COACHMARK_CLICKED("Coachmark Clicked"),
    /**
     * Titles say "Daily Prompts" in the plural, while the identifiers use DAILY_PROMPT.
     */
    DAILY_PROMPT_DRAWER_SHOWN("Daily Prompts Drawer Shown"),
    DAILY_PROMPT_DRAWER_START_CLICKED("Daily Prompts Drawer Start Clicked"),
    DAILY_PROMPT_DRAWER_SAMPLES_CLICKED("Daily Prompts Drawer Samples Clicked"),

    GROUPS_DRAWER_SHOWN("Groups Drawer Shown"),
    GROUPS_DRAWER_LETS_DO_IT_CLICKED("Groups Drawer Lets Do It Clicked"),

     /**
      * The identifier FRIEND_INVITED_CTA_CLICKED gives "Friend Invited Clicked", without "CTA",
      * and is distinct from FRIEND_INVITED's "Friend Invited".
      */
     FRIEND_INVITED_SCREEN_OPENED("Friend Invited Screen Opened"),
     FRIEND_INVITED_CTA_CLICKED("Friend Invited Clicked"),
     REMIND_PEOPLE_SCREEN_OPENED("Remind People Screen Opened"),

     SEE_MORE_CLICKED("See More Clicked"),

    EXPLORE_COMMUNITY_CAROUSEL_POST_CLICKED("Explore Community Carousel Post Clicked"),
    EXPLORE_COMMUNITY_CAROUSEL_SHOWN("Explore Community Carousel Shown"),

    DISCOVER_PEOPLE_SHOWN("Discover People Shown"),
     DISCOVER_PEOPLE_VIEW_ALL_CLICKED("Discover People View All Clicked"),
    SEARCH_BAR_CLICKED("Search Bar Clicked"),
     POST_SHARE_TOAST_DISPLAYED("Post Share Toast Displayed"),
    POST_SHARE_TOAST_VIEW_CLICKED("Post Share Toast View Clicked"),
    FOLLOW_CLICKED("Follow Clicked"),
    ACTIVITY_LINE_ITEM_CLICKED("Activity Line Item Clicked"),
    FOLLOW_REQUESTS_CTA_CLICKED("Follow Requests CTA Clicked"),
    SEARCH_PAGE_OPENED("Search Page Opened"),
    SEARCH_BAR_TYPING_STARTED("Search Bar Typing Started"),
    UNFOLLOW_INTENT_SHOWN("Unfollow Intent Shown"),
    UNFOLLOW_CLICKED("Unfollow Clicked"),
     INFO_BUTTON_CLICKED("Info Button Clicked"),
     ACTIVITY_SCREEN_OPENED("Activity Screen Opened"),
     REMIND_PEOPLE_TO_ANSWER_CLICKED("Remind People to Answer Clicked"),
     JOURNAL_ADD_PHOTO_CLICKED("Add Post Photo Clicked"),
     DISCOVER_PEOPLE_SCREEN_OPENED("Discover People Screen Opened"),
    EDIT_BIO_CLICKED("Edit Bio Clicked"),
     FOLLOWERS_CLICKED("Followers Clicked"),
    FOLLOWING_CLICKED("Following Clicked"),
     MUTUAL_FOLLOWERS_CLICKED("Mutual Followers Clicked"),
     PROFILE_DP_CLICKED("Profile DP Clicked"),
     EDIT_PROFILE_DP_CLICKED("Edit Profile DP Clicked"),
     FOLLOWERS_TAB_OPENED("Followers Tab Opened"),
     FOLLOWING_TAB_OPENED("Following Tab Opened"),
     /**
      * The identifier says CONNECT but the title is "Sync Contacts Clicked", the same as
      * SYNC_CONTACTS_CLICKED.
      */
     CONNECT_CONTACTS_CLICKED("Sync Contacts Clicked"),
     CONFIRM_FOLLOW_REQUEST_CLICKED("Confirm Follow Request Clicked"),

     THEME_CLICKED("Theme Clicked"),
     STREAK_CLICKED("Streak Clicked"),

     EXPLORE_START_CARD_SHOWN("Explore Journal Start Card shown"),
     /**
      * The trailing underscore keeps this identifier apart from USER_PROFILE_CLICKED; the titles
      * differ too.
      */
     USER_PROFILE_CLICKED_("User Profile Clicked"),
     /**
      * "Post Three Dot Menu Clicked" differs from THREE_DOT_MENU_CLICKED's plain "Three Dot Menu
      * Clicked", so the two do not collide.
      */
     THREE_DOT_CLICKED("Post Three Dot Menu Clicked"),
     POST_VIEW_MORE_CLICKED("Post View More Clicked"),
     PREVIOUS_WEEK_CLICKED("Previous Weeks Clicked"),
     POST_DETAIL_FEED_OPENED("Post Detail Feed Opened"),
     COMMENT_INFO_CLICKED("Comment Info Clicked"),
     EMOJI_DRAWER_OPENED("Emoji Drawer Opened"),
     FOLLOW_REQUEST_CROSS_MARK_CLICKED("Follow Request Cross Mark Clicked"),
    SEARCH_BAR_RESULTS_SHOWN("Search Bar Results Shown"),
    EMOJI_DRAWER_CLICKED("Emoji Drawer Clicked"),
    PROFILE_PAGE_OPENED("Profile Page Opened"),
    POST_DETAIL_CLICKED("Post Detail Clicked"),
    SEARCH_BAR_RESULTS_VIEW_ALL_PEOPLE_CLICKED("Search Bar Results View All People Clicked"),
    EXPLORE_FEED_OPENED("Explore Feed Opened"),
    DAILY_FEED_OPENED("Daily Feed Opened"),

    // experiment
    ONBOARDING_IMAGES_EXPERIMENT("Onboarding Images Experiment"),
    CONTENT_EXPOSURE_EXPERIMENT("Content Exposure Experiment"),
    EXPLORE_VISIBLE_POST_EXPERIMENT("Explore Visible Post Experiment"),

    //Camera Test
    PROFILE_PHOTO_NEXT_CLICKED("Profile Photo Added"),
    EDIT_PHOTO_CLICKED("Edit Photo Clicked"),
    PHOTO_EDITED("Photo Edited"),

     ONBOARDING_EXPERIMENT("Onboarding Experiment"),
    ENABLE_CONTACTS_POPUP_SHOWN("Enable Contacts Popup Shown"),
    ENABLE_CONTACTS_POPUP_CLICKED("Enable Contacts Popup Clicked"),
    POPUP_DISMISS("Popup Dismiss"),

    //share experiment
    SHARE_EXPERIMENT("Experiment"),
    PROFILE_INVITE_CARD_LEARN_MORE_CLICKED("Profile Invite Card Learn More Clicked"),
    PROFILE_INVITE_CARD_SHOWN("Profile Invite Card Shown"),
    INVITED_BY_YOU_CTA_CLICKED("Invited By You CTA Clicked"),
    PENDING_INVITES_VIEW_ALL_OPENED("Pending Invites View All Opened"),
    ACCEPTED_INVITES_VIEW_ALL_OPENED("Accepted Invites View All Opened"),
    INVITED_BY_YOU_SCREEN_OPENED("Invited By You Screen Opened"),
    EMOJI_DRAWER_VIEW_ALL_OPENED("Emoji Drawer View All Opened"),
    EMOJI_DRAWER_VIEW_ALL_CLICKED("Emoji Drawer View All Clicked"),
    NATIVE_POPUP_SHOWN("Native Popup Shown"),
    NATIVE_POPUP_ACTION_CLICKED("Native Popup Action Clicked"),

    /**
     * The title keeps its trailing space, so getTitle().equals("App Closed") is false for this
     * constant.
     */
    APP_CLOSED("App Closed "),
    INVITED_BY_YOU_CTA_SHOWN("Invited by you CTA Shown"),

    FOLLOW_REQUESTS_CTA_SHOWN("Follow Requests CTA Shown"),
    SHARE_QUESTION_CLICKED("Share Question Clicked"),
    ONBOARDING_CHECKLIST_SCREEN_OPENED("Onboarding Checklist Screen Opened"),
    ONBOARDING_CHECKLIST_CARD_CLICKED("Onboarding Checklist Card Clicked"),

    DO_NOT_SHOW_AGAIN_CLICKED("Do Not Show Again Clicked"),
    BACK_CLICKED("Back Clicked"),
    OB_CHECK_LIST_CTA_SHOWN("OB Checklist CTA Shown"),
    BANNER_CTA_SHOWN("Banner CTA Shown"),
    BANNER_SCREEN_OPENED("Banner Screen Opened"),
    /**
     * Shares "Cross Clicked" with NOTE_CROSS_CLICKED in the follow note block.
     */
    CROSS_CLICKED("Cross Clicked"),
    WEEKLY_SUMMARY_READY("Weekly Summary Ready"),
    BANNER_DETAIL_ACTION_CLICKED("Banner Detail Action Clicked"),

     AMBASSADOR_DETAIL_SCREEN_OPENED("Ambassador Detail Screen Opened"),
     AMBASSADOR_SETTINGS_CLICKED("Ambassador Settings Clicked"),
    AMBASSADOR_SETTINGS_OPENED("Ambassador Settings Screen Opened"),
     AMBASSADOR_TOGGLE_CLICKED("Ambassador Active Toggle Button Clicked"),
     AMBASSADOR_DETAILS_ACTION_CLICKED("Ambassador Detail Screen Action Clicked"),

    CHAT_SELECTION_SCREEN_OPENED("Chat Selection Screen Opened"),
    /**
     * DM_THREE_DOT_MENU_CLICKED returns this same title, so once reduced to a string the two are
     * identical.
     */
    THREE_DOT_MENU_CLICKED("Three Dot Menu Clicked"),
    THREE_DOT_MENU_ACTION_CLICKED("Three Dot Menu Action Clicked"),
    PROFILE_TOP_POSTS_CARD_CLICKED("Profile Top Posts Card Clicked"),
     ADD_LOCATION_CLICKED("Add Location Clicked"),
     LOCATION_VISIBILITY_TOGGLE_BUTTON_CLICKED("Location Visibility Toggle Button Clicked"),
    JOURNAL_SAMPLES_CLICKED("Journal Samples Clicked"),
    DM_COMMUNITY_GUIDELINES_ACTION_CLICKED("DM Community Guidelines Action Clicked"),
     DIRECT_MESSAGING_TOGGLE_BUTTON_CLICKED("Direct Messaging Toggle Button Clicked"),
    /**
     * Same title as THREE_DOT_MENU_CLICKED just above, even though the identifier carries the DM_
     * prefix.
     */
    DM_THREE_DOT_MENU_CLICKED("Three Dot Menu Clicked"),
     DECLINED_REQUESTS_SCREEN_OPENED("Declined Requests Screen Opened"),

     ONBOARDING_SCROLL("Onboarding Scroll"),
     PHONE_NUMBER_EDIT_CLICKED("Phone Number Edit Clicked"),
     /**
      * Gives "Bio Added", the same string as FILL_BIO_SAVE.
      */
     BIO_ADDED("Bio Added"),

    PROFILE_TAB_CHANGED("Profile Tab Changed"),
     RECOMMENDATION_SCREEN_OPENED("Recommendation Screen Opened"),
     EDIT_PREFERENCES_SCREEN_OPENED("Edit Preferences Screen Opened"),
     PROFILE_PAGE_DRAWER_OPENED("Profile Page Drawer Opened"),
     PREFERENCES_SAVED("Preferences Saved"),
     MEET_PEOPLE_CHECKLIST_SCREEN_OPENED("Meet People Checklist Screen Opened"),
     MEET_PEOPLE_CHECKLIST_CARD_CLICKED("Meet People Checklist Card Clicked"),
     RECOMMENDATION_FEEDBACK_CLICKED("Recommendation Feedback Clicked"),
     LEARN_MORE_CLICKED("Learn More Clicked"),
     ONBOARDING_INTRO_SCREEN_GET_STARTED_CLICK("Onboarding Introduction Get Started Clicked"),
     RECOMMENDATION_QUESTIONS_SCREEN_OPENED("Recommendation Questions Screen Opened"),

     ONBOARDING_BUILD_YOUR_PROFILE_CLICKED("Build Your Profile Clicked"),
     /**
      * The EXPLORE_ identifiers map to "Recommendation End Screen" titles, which differ from
      * RECOMMENDATION_SCREEN_OPENED's "Recommendation Screen Opened".
      */
     EXPLORE_RECOMMENDATION_SCREEN_CTA_CLICKED("Recommendation End Screen CTA Clicked"),
     EXPLORE_RECOMMENDATION_SCREEN_OPENED("Recommendation End Screen Opened"),
     RECOMMENDATION_ARROW_CLICKED("Recommendation Arrow Clicked"),
     RECOMMENDATION_PROFILE_PAGE_OPENED("Recommendation Profile Page Opened"),
     /**
      * Distinct from SIGNUP_COMPLETED's "Signup Completed", so an attempt and a completion stay
      * separate by title.
      */
     SIGNUP_ATTEMPTED("Signup Attempted"),


    //withdrawn version event
    NOTIFY_ME_CLICKED("Notify Me Clicked"),

    QR_CODE_OPENED("QR Code Opened"),

    //profile interests
    EDIT_INTERESTS_SHOW_MORE_CLICKED("Edit Interests Show More Clicked"),
     EDIT_INTERESTS_SHOW_LESS_CLICKED("Edit Interests Show Less Clicked"),

     //profile pic

     PROFILE_DP_ZOOM_CLICKED("Profile DP Zoom Clicked"),

     //Follow note events
     FOLLOW_NOTE_OPENED("Follow Note Opened"),
    FOLLOW_NOTE_TYPING_STARTED("Follow Note Typing Started"),
     FOLLOW_NOTE_SHARED("Follow Note Shared"),
     /**
      * Shares "Cross Clicked" with CROSS_CLICKED; its identifier alone ties it to the note flow.
      */
     NOTE_CROSS_CLICKED("Cross Clicked"),
     FOLLOW_NOTE_TEMPLATE_DRAWER_OPENED("Follow Note Templates Bottom Drawer Opened"),
    /**
     * The last constant has a snake_case title. The comma after it, followed by the lone
     * semicolon, is legal enum syntax, so new constants can be added above the semicolon without
     * editing this line.
     */
    FOLLOW_NOTE_RECEIVED("follow_note_received"),

    //---------------------------------------------------------------------------------------|

    ;
    /**
     * Set once per constant in the constructor and never changed. Every constant above passes a
     * non-empty string literal, so this is never null or empty.
     */
    private final String title;

    /**
     * Enum constructors are private whatever their modifier, so only the constant declarations
     * above can call this; each call stores its argument as given, with no trimming or case
     * change.
     */
    private AnalyticsEvent(String title) {
        this.title = title;
    }

    /**
     * final keeps this from being overridden in a constant-specific body; it returns the stored
     * literal, so repeated calls on one constant give the same String.
     */
    public final String getTitle() {
        return title;
    }
}
