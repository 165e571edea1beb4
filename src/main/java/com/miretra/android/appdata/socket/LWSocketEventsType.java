/*
 * Names the socket event strings for badge counts, club prompt activity, group feed additions,
 * follower counts, a campaign banner and onboarding. The private constructor leaves INSTANCE as
 * the only object, and since every field is static it carries no state.
 */
package com.miretra.android.appdata.socket;

public final class LWSocketEventsType {
    public static final LWSocketEventsType INSTANCE = new LWSocketEventsType();
    public static final String GROUP_BADGE_COUNT = "group_badge_count";
    public static final String CLUBS_BADGE_COUNT = "clubs_badge_count";
    public static final String CLUBS_POST_PROMPT = "clubs_post_prompt";
    public static final String CLUBS_PROMPT_REACTIONS = "clubs_prompt_reactions";

    public static final String CLUBS_PROMPT_COMMENT = "clubs_prompt_comment";
    public static final String CLUBS_PROMPT_REPLY = "clubs_prompt_reply";
    public static final String CLUBS_BADGE_RESET = "clubs_badge_reset";
    /**
     * The value is clubs_badge, not the constant's name, so the constant can be renamed while the
     * string compared against events stays the same.
     */
    public static final String CLUBS_BADGE_COUNT_UPDATE_LISTENER = "clubs_badge";
    public static final String BADGE_COUNT = "badge_count";
    public static final String FOLLOWERS_FOLLOWING_COUNT = "followers_following_count";
    /**
     * Most group event values use an add_ prefix, but this one is just reaction, so prefix
     * matching would miss it.
     */
    public static final String GROUP_EMOJI_REACTION_ADDED = "reaction";
    public static final String GROUP_COMPLIMENT_ADDED = "add_compliment";
    public static final String REMOVE_GROUP_FEED = "remove_group_feed";
    public static final String GROUP_PROMPT_ADDED = "add_prompt";
    public static final String GROUP_REPLY_ADDED = "add_reply";
    public static final String GROUP_QUESTION_ADDED = "add_question";
    public static final String GROUP_ANSWER_ADDED = "add_answer";
    public static final String GROUP_COMMENT_ADDED = "add_comment";
    public static final String GROUP_CONVERSATION_ADDED = "add_conversation";
    public static final String CAMPAIGN_BANNER_CLOSED = "campaign_banner_closed";
    public static final String ON_BOARDING_CHECKLIST = "onboarding_checklist";
    public static final String RESET_FEED_COUNT = "reset_feed_count";

    private LWSocketEventsType() {
    }
}
