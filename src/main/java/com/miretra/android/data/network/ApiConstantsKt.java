/*
 * Holds static final string constants for network code: header names such as Accept and Cookie, a
 * JSON media type, and many key names and fixed values. Several constants share one value and
 * similar names often differ in spelling, so match a constant by its value, not by its name.
 */
package com.miretra.android.data.network;

public final class ApiConstantsKt {
    /**
     * ACCEPT and APPJ give the standard Accept header name and the application/json media type.
     */
    public static final String ACCEPT = "Accept";
    public static final String FEED_ID = "feedId";
    public static final String IS_CONTENT_EXPOSE = "isContentExpose";
    public static final String POSTS_VIEW_COUNT = "postsViewCount";
    public static final String OB_VISIBILITY = "obVisibility";
    public static final String DISABLE_VALIDATION = "disableValidation";
    public static final String CLUB_OVERHAUL = "clubOverhaul";
    public static final String COMET_CHAT_FULL_EXPOSE = "cometChatFullExpose";
    /**
     * TO_USER_ID and PATH_REMIND_TO share the value to; changing one does not change the other.
     */
    public static final String TO_USER_ID = "to";
    public static final String PATH_REMIND_TO = "to";
    /**
     * VERSION_VALUE is a fixed string; VERSION_KEY further down holds the key version.
     */
    public static final String VERSION_VALUE = "4.3.0";
    /**
     * Three user id spellings coexist: USERID is userId, USER_ID is user_id and USER is user-id,
     * so pick the one whose value the endpoint expects.
     */
    public static final String USERID = "userId";
    public static final String OTHER_USER_ID = "otherUserId";
    public static final String SELF_POST = "selfPost";
    /**
     * CATEGORY_ID holds the plural key categoryIds despite its singular name.
     */
    public static final String CATEGORY_ID = "categoryIds";
    public static final String TOP_DAILY_FEED_IDS = "topDailyFeedIds";
    /**
     * ACTIVITYID is activityId while ACTIVITY_ID below is activity_id.
     */
    public static final String ACTIVITYID = "activityId";
    public static final String SORT_BY = "sortBy";
    public static final String COUNTRY_SHORT_NAME = "countryShortName";
    public static final String COUNTRY_FULL_NAME = "countryFullName";
    public static final String CITY_NAME = "cityName";
    public static final String CLUB_ID = "clubId";
    public static final String USER_ID = "user_id";
    public static final String CONVO_GROUP_ID = "conversationGroupId";
    public static final String SPARK_ID = "spark_id";
    public static final String GROUP_MEMBERS = "members";
    public static final String FOR_GROUPS = "forGroups";
    public static final String CUSTOM_GROUP_ID = "customGroupId";
    public static final String DAYS = "days";
    public static final String DATE = "date";
    public static final String COMPLIMENT_ID = "compliment_id";
    /**
     * PAGE_NUMBER holds page, not a number; NUMBER further down is its own key, number.
     */
    public static final String PAGE_NUMBER = "page";
    public static final String PLATFORM = "platform";
    /**
     * FIREBASE_TOKEN is a hyphenated key, unlike the camelCase or underscore keys around it.
     */
    public static final String FIREBASE_TOKEN = "firebase-auth-token";
    public static final String ACTIVITY_ID = "activity_id";
    public static final String ANDROID = "android";
    public static final String SUB_SECTION_ID = "sub_section_id";
    public static final String SESSION = "session";
    /**
     * ACCESS_TOKEN is just token, and RETURN_TOKEN is returnToken.
     */
    public static final String ACCESS_TOKEN = "token";
    public static final String RETURN_TOKEN = "returnToken";
    public static final String OTHER = "other";
    public static final String ID = "id";
    public static final String CON_GROUP_NAME = "group_name";
    public static final String REFERENCE_ID = "reference";
    public static final String SKIP = "skip";
    public static final String LIMIT = "limit";
    public static final String DAY = "day";
    public static final String WEEK_ID = "weekId";
    public static final String YEAR = "year";
    /**
     * GROUP_ID is group_id and GROUPID is groupId; CONVO_GROUP_ID and CUSTOM_GROUP_ID are separate
     * keys again.
     */
    public static final String GROUP_ID = "group_id";
    public static final String GROUPID = "groupId";
    public static final String USER = "user-id";
    public static final String REQUEST_COOKIE = "Cookie";
    public static final String TOP_POST_VISIBILITY = "profile_top_posts_visibility";
    public static final String TOP_POST_COUNT = "profile_top_posts_count";
    public static final String PROFILE_INVITE_CARD_VALIDITY = "profile_invite_card_validity";
    public static final String PROFILE_EMOJI_DRAWER_VISIBLE = "profile_emoji_drawer_visible";
    public static final String SCREEN_TYPE = "screenType";
    public static final String SCREEN_NAME = "screenName";
    public static final String SCREEN_SUB_NAME = "screenSubName";
    public static final String SOURCE = "source";
    public static final String KEYWORD = "keyword";
    public static final String FLOW = "flow";
    public static final String NEXT = "next";
    public static final String CURSOR = "cursor";
    public static final String ENTITY_ID = "entityId";
    /**
     * TYPE, TYPE_KEY and LOCATION_SEARCH_TYPE all hold the same value, type, so as strings they
     * are interchangeable.
     */
    public static final String TYPE = "type";
    /**
     * STATUS holds state, not status.
     */
    public static final String STATUS = "state";
    public static final String APPJ = "application/json";
    public static final String CAROUSEL_ID = "carousel_id";
    /**
     * SECTION_ID is subsection_id while SUB_SECTION_ID is sub_section_id; the two strings differ.
     */
    public static final String SECTION_ID = "subsection_id";
    public static final String RECOMMENDATION_CARD_POSITION = "recommendationCardPosition";
    public static final String DISCOVER_CAROUSAL_POSITION = "discoverCarousalPosition";
    /**
     * CLUB_FILTER_TYPE is the plain key filter.
     */
    public static final String CLUB_FILTER_TYPE = "filter";
    public static final String TYPE_KEY = "type";
    public static final String TYPE_VALUE = "user";
    public static final String VERSION_KEY = "version";
    public static final String LOCATION_SEARCH_TYPE = "type";
    /**
     * CONVERSATION_ID holds answerId and ANSWER_ID below holds answer_id, so both names refer to
     * answer keys with different casing.
     */
    public static final String CONVERSATION_ID = "answerId";
    public static final String CONVERSATION_TYPE = "conversation_type";
    public static final String SCREEN = "screen";
    public static final String GROUP_JOIN_MESSAGE = "group_join_message";
    public static final String CONTENT_ID = "contentId";
    public static final String ACTION = "action";
    public static final String NUMBER = "number";
    public static final String EXPLORE_AMBASSADOR_CARD_POSITION = "explore_ambassador_card_position";
    public static final String SHOW_JOIN_DIALOG = "show_join_dialog";
    public static final String JOIN_GROUP_DEEPLINK = "join_dialog";
    public static final String OFFLINE = "offline";
    public static final String PREVIEW = "preview";
    public static final String SAMPLE = "sample";
    public static final String ANSWER_ID = "answer_id";
    public static final String OB_SIGNED_UP_POST = "ob_signed_up_post";
}
