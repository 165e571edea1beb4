package com.miretra.android;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * Resolves layout tag strings to layout resource ids for data binding. LayoutIdLookup holds the
 * string-to-id table. Every key in that table is built the same way, so a tag can be matched to
 * its layout by an exact string lookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The initial capacity of 575 lets up to 575 id pairs be stored before the backing arrays must
   * grow. SparseIntArray keeps its keys sorted and finds them by binary search, so lookups cost
   * O(log n) with no boxing of keys or values.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(575);

  /**
   * As a nested static class, LayoutIdLookup is initialized on its first use, not when
   * DataBinderMapperImpl loads. Building the string table is therefore deferred until a tag lookup
   * actually needs it. Code that only touches the outer class never pays for the 500 puts below.
   */
  private static class LayoutIdLookup {
    /**
     * HashMap(575) rounds its table up to the next power of two, which is 1024 buckets. With the
     * default load factor of 0.75, it resizes only after more than 768 entries, since 1024 * 0.75
     * = 768. The 500 entries put below stay well under that limit, so filling the map never
     * triggers a rehash. HashMap is not synchronized. Any put made after the map is visible to
     * other threads needs outside locking. get on a missing key returns null, so a caller that
     * unboxes the Integer to int without a null check throws NullPointerException for an unknown
     * tag.
     */
    static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(575);

    // Maps each layout tag to its layout resource id.
    private static void putLayoutIds() {
      // Each key is "layout/" followed by the layout file name and then "_0". The value is the
      // R.layout constant with that same name. For example, "layout/accepted_invite_item_0" maps
      // to R.layout.accepted_invite_item. A new entry must follow this exact pattern, or a lookup
      // built from the tag will miss it. Lookups compare whole strings and are case-sensitive, so
      // "Layout/accepted_invite_item_0" or a key missing the "_0" returns null. The alphabetical
      // order of the puts has no effect on lookups, because HashMap does not keep insertion order.
      // If the same key is put twice, the later value replaces the earlier one and the size does
      // not grow. Running this method a second time re-puts identical pairs and leaves the map
      // unchanged.
      layoutIdMap.put("layout/accepted_invite_item_0", R.layout.accepted_invite_item);
      layoutIdMap.put("layout/accepted_invite_list_fragment_0", R.layout.accepted_invite_list_fragment);
      layoutIdMap.put("layout/account_delete_final_confirmation_0", R.layout.account_delete_final_confirmation);
      layoutIdMap.put("layout/account_delete_q_bottom_sheet_0", R.layout.account_delete_q_bottom_sheet);
      layoutIdMap.put("layout/action_filled_image_bottom_sheet_0", R.layout.action_filled_image_bottom_sheet);
      layoutIdMap.put("layout/active_conversation_container_0", R.layout.active_conversation_container);
      layoutIdMap.put("layout/active_conversation_header_0", R.layout.active_conversation_header);
      layoutIdMap.put("layout/active_conversation_item_0", R.layout.active_conversation_item);
      layoutIdMap.put("layout/activity_container_toolbar_0", R.layout.activity_container_toolbar);
      // "_new" is part of the layout name here, not a marker added by the key pattern. Only the
      // final "_0" is the added suffix, so this key maps to R.layout.activity_home_new.
      layoutIdMap.put("layout/activity_home_new_0", R.layout.activity_home_new);
      layoutIdMap.put("layout/activity_photo_detail_0", R.layout.activity_photo_detail);
      layoutIdMap.put("layout/ambassador_card_view_0", R.layout.ambassador_card_view);
      layoutIdMap.put("layout/ambassador_dialog_bottom_sheet_0", R.layout.ambassador_dialog_bottom_sheet);
      layoutIdMap.put("layout/ambassador_only_club_0", R.layout.ambassador_only_club);
      layoutIdMap.put("layout/answer_layout_0", R.layout.answer_layout);
      layoutIdMap.put("layout/answer_list_layout_0", R.layout.answer_list_layout);
      layoutIdMap.put("layout/answer_reaction_0", R.layout.answer_reaction);
      layoutIdMap.put("layout/answer_today_promo_card_layout_0", R.layout.answer_today_promo_card_layout);
      layoutIdMap.put("layout/app_coming_soon_view_0", R.layout.app_coming_soon_view);
      layoutIdMap.put("layout/app_drawer_bottom_sheet_fragment_0", R.layout.app_drawer_bottom_sheet_fragment);
      layoutIdMap.put("layout/ask_question_bottom_sheet_0", R.layout.ask_question_bottom_sheet);
      layoutIdMap.put("layout/ask_your_question_sheet_0", R.layout.ask_your_question_sheet);
      // The names in these keys must match the R.layout field names character for character. A key
      // spelled differently from its layout file would not match the tag for that layout.
      layoutIdMap.put("layout/blank_gerernal_view_future_day_0", R.layout.blank_gerernal_view_future_day);
      layoutIdMap.put("layout/blank_gerernal_view_lw_three_0", R.layout.blank_gerernal_view_lw_three);
      // This key and the one on the line above are separate entries with separate ids. Because
      // each ends in "_0", "layout/blank_gerernal_view_lw_three_0" is not a prefix of
      // "layout/blank_gerernal_view_lw_three_old_0". With whole-string matching, a lookup for one
      // can never return the other.
      layoutIdMap.put("layout/blank_gerernal_view_lw_three_old_0", R.layout.blank_gerernal_view_lw_three_old);
      layoutIdMap.put("layout/bottom_card_view_0", R.layout.bottom_card_view);
      layoutIdMap.put("layout/bottom_emoji_detail_layout_0", R.layout.bottom_emoji_detail_layout);
      layoutIdMap.put("layout/bottom_list_dialog_0", R.layout.bottom_list_dialog);
      layoutIdMap.put("layout/bottom_sheet_positive_negative_0", R.layout.bottom_sheet_positive_negative);
      layoutIdMap.put("layout/bottom_sheet_streak_reminder_0", R.layout.bottom_sheet_streak_reminder);
      layoutIdMap.put("layout/bottom_sheet_three_o_welcome_0", R.layout.bottom_sheet_three_o_welcome);
      layoutIdMap.put("layout/bucket_check_in_card_view_0", R.layout.bucket_check_in_card_view);
      layoutIdMap.put("layout/bucket_feed_fragment_0", R.layout.bucket_feed_fragment);
      layoutIdMap.put("layout/bucket_monday_filled_journal_0", R.layout.bucket_monday_filled_journal);
      layoutIdMap.put("layout/bucket_unfilled_card_view_0", R.layout.bucket_unfilled_card_view);
      layoutIdMap.put("layout/campaign_banner_layout_0", R.layout.campaign_banner_layout);
      layoutIdMap.put("layout/campaign_details_layout_0", R.layout.campaign_details_layout);
      layoutIdMap.put("layout/card_title_adapter_0", R.layout.card_title_adapter);
      layoutIdMap.put("layout/categories_list_item_0", R.layout.categories_list_item);
      layoutIdMap.put("layout/category_clubs_list_bttom_sheet_dialog_0", R.layout.category_clubs_list_bttom_sheet_dialog);
      layoutIdMap.put("layout/club_carousel_item_0", R.layout.club_carousel_item);
      layoutIdMap.put("layout/club_categories_item_0", R.layout.club_categories_item);
      layoutIdMap.put("layout/club_category_carousel_item_0", R.layout.club_category_carousel_item);
      layoutIdMap.put("layout/club_category_header_0", R.layout.club_category_header);
      layoutIdMap.put("layout/club_circular_header_item_0", R.layout.club_circular_header_item);
      layoutIdMap.put("layout/club_day_feed_header_layout_0", R.layout.club_day_feed_header_layout);
      layoutIdMap.put("layout/club_detail_empty_posts_card_view_0", R.layout.club_detail_empty_posts_card_view);
      layoutIdMap.put("layout/club_discovery_item_0", R.layout.club_discovery_item);
      layoutIdMap.put("layout/club_featured_item_0", R.layout.club_featured_item);
      layoutIdMap.put("layout/club_featured_new_item_0", R.layout.club_featured_new_item);
      layoutIdMap.put("layout/club_footer_layout_0", R.layout.club_footer_layout);
      layoutIdMap.put("layout/club_footer_revamp_layout_0", R.layout.club_footer_revamp_layout);
      layoutIdMap.put("layout/club_header_item_0", R.layout.club_header_item);
      layoutIdMap.put("layout/club_header_layout_0", R.layout.club_header_layout);
      layoutIdMap.put("layout/club_header_user_profile_item_0", R.layout.club_header_user_profile_item);
      layoutIdMap.put("layout/club_info_layout_0", R.layout.club_info_layout);
      layoutIdMap.put("layout/club_jounal_share_bottom_sheet_0", R.layout.club_jounal_share_bottom_sheet);
      layoutIdMap.put("layout/club_member_list_item_0", R.layout.club_member_list_item);
      layoutIdMap.put("layout/club_moments_general_view_0", R.layout.club_moments_general_view);
      layoutIdMap.put("layout/club_moments_list_bottom_dialog_0", R.layout.club_moments_list_bottom_dialog);
      layoutIdMap.put("layout/club_ob_fill_in_bottom_sheet_0", R.layout.club_ob_fill_in_bottom_sheet);
      layoutIdMap.put("layout/club_suggestion_0", R.layout.club_suggestion);
      layoutIdMap.put("layout/club_trending_item_0", R.layout.club_trending_item);
      layoutIdMap.put("layout/club_week_day_0", R.layout.club_week_day);
      layoutIdMap.put("layout/club_weekly_container_layout_0", R.layout.club_weekly_container_layout);
      layoutIdMap.put("layout/club_welcome_for_joined_view_0", R.layout.club_welcome_for_joined_view);
      layoutIdMap.put("layout/club_welcome_for_not_joined_view_0", R.layout.club_welcome_for_not_joined_view);
      layoutIdMap.put("layout/clubs_container_fragment_0", R.layout.clubs_container_fragment);
      layoutIdMap.put("layout/collapsed_journal_view_0", R.layout.collapsed_journal_view);
      layoutIdMap.put("layout/collapsed_ques_word_0", R.layout.collapsed_ques_word);
      layoutIdMap.put("layout/collection_list_item_0", R.layout.collection_list_item);
      layoutIdMap.put("layout/comment_info_bottom_sheet_0", R.layout.comment_info_bottom_sheet);
      layoutIdMap.put("layout/comment_ubuntu_detail_screen_layout_0", R.layout.comment_ubuntu_detail_screen_layout);
      layoutIdMap.put("layout/comment_ubuntu_layout_0", R.layout.comment_ubuntu_layout);
      layoutIdMap.put("layout/common_create_bottom_header_0", R.layout.common_create_bottom_header);
      layoutIdMap.put("layout/common_create_header_0", R.layout.common_create_header);
      layoutIdMap.put("layout/con_admin_0", R.layout.con_admin);
      layoutIdMap.put("layout/con_user_0", R.layout.con_user);
      layoutIdMap.put("layout/con_user_list_view_0", R.layout.con_user_list_view);
      layoutIdMap.put("layout/conclusion_view_0", R.layout.conclusion_view);
      layoutIdMap.put("layout/conversation_contact_selection_header_0", R.layout.conversation_contact_selection_header);
      layoutIdMap.put("layout/conversation_container_layout_0", R.layout.conversation_container_layout);
      layoutIdMap.put("layout/conversation_feed_view_0", R.layout.conversation_feed_view);
      layoutIdMap.put("layout/conversation_feedback_fragment_0", R.layout.conversation_feedback_fragment);
      layoutIdMap.put("layout/conversation_feedback_view_0", R.layout.conversation_feedback_view);
      layoutIdMap.put("layout/conversation_footer_view_0", R.layout.conversation_footer_view);
      layoutIdMap.put("layout/conversation_group_info_0", R.layout.conversation_group_info);
      layoutIdMap.put("layout/conversation_header_0", R.layout.conversation_header);
      layoutIdMap.put("layout/conversation_item_0", R.layout.conversation_item);
      layoutIdMap.put("layout/conversation_join_bottom_fragment_0", R.layout.conversation_join_bottom_fragment);
      layoutIdMap.put("layout/conversation_preview_vertical_list_layout_0", R.layout.conversation_preview_vertical_list_layout);
      layoutIdMap.put("layout/conversation_review_vertical_list_layout_0", R.layout.conversation_review_vertical_list_layout);
      layoutIdMap.put("layout/conversation_tab_0", R.layout.conversation_tab);
      layoutIdMap.put("layout/conversation_title_0", R.layout.conversation_title);
      layoutIdMap.put("layout/conversation_type_detail_new_0", R.layout.conversation_type_detail_new);
      layoutIdMap.put("layout/convo_preview_item_0", R.layout.convo_preview_item);
      layoutIdMap.put("layout/convo_tab_view_pager_layout_0", R.layout.convo_tab_view_pager_layout);
      layoutIdMap.put("layout/create_group_item_0", R.layout.create_group_item);
      layoutIdMap.put("layout/create_with_complete_0", R.layout.create_with_complete);
      layoutIdMap.put("layout/deep_link_card_view_0", R.layout.deep_link_card_view);
      layoutIdMap.put("layout/delete_item_list_0", R.layout.delete_item_list);
      layoutIdMap.put("layout/dialog_add_location_bottom_sheet_0", R.layout.dialog_add_location_bottom_sheet);
      layoutIdMap.put("layout/dialog_add_location_success_bottomsheet_0", R.layout.dialog_add_location_success_bottomsheet);
      layoutIdMap.put("layout/dialog_ambassador_deactivation_0", R.layout.dialog_ambassador_deactivation);
      layoutIdMap.put("layout/dialog_ambassador_greeting_0", R.layout.dialog_ambassador_greeting);
      layoutIdMap.put("layout/dialog_ambassador_invitation_0", R.layout.dialog_ambassador_invitation);
      layoutIdMap.put("layout/dialog_bottom_js_intervention_0", R.layout.dialog_bottom_js_intervention);
      layoutIdMap.put("layout/dialog_bottom_streak_0", R.layout.dialog_bottom_streak);
      layoutIdMap.put("layout/dialog_checklist_achievement_0", R.layout.dialog_checklist_achievement);
      layoutIdMap.put("layout/dialog_club_invitation_0", R.layout.dialog_club_invitation);
      layoutIdMap.put("layout/dialog_club_join_0", R.layout.dialog_club_join);
      layoutIdMap.put("layout/dialog_club_view_0", R.layout.dialog_club_view);
      layoutIdMap.put("layout/dialog_common_bottom_sheet_0", R.layout.dialog_common_bottom_sheet);
      layoutIdMap.put("layout/dialog_confirm_dob_0", R.layout.dialog_confirm_dob);
      layoutIdMap.put("layout/dialog_custom_common_bottom_sheet_0", R.layout.dialog_custom_common_bottom_sheet);
      layoutIdMap.put("layout/dialog_dm_declined_0", R.layout.dialog_dm_declined);
      layoutIdMap.put("layout/dialog_dm_disable_0", R.layout.dialog_dm_disable);
      layoutIdMap.put("layout/dialog_dm_enable_0", R.layout.dialog_dm_enable);
      layoutIdMap.put("layout/dialog_dm_restricted_0", R.layout.dialog_dm_restricted);
      layoutIdMap.put("layout/dialog_emoji_supporters_bottom_0", R.layout.dialog_emoji_supporters_bottom);
      layoutIdMap.put("layout/dialog_friendship_preferences_0", R.layout.dialog_friendship_preferences);
      layoutIdMap.put("layout/dialog_gdpr_bottom_0", R.layout.dialog_gdpr_bottom);
      layoutIdMap.put("layout/dialog_leave_club_0", R.layout.dialog_leave_club);
      layoutIdMap.put("layout/dialog_location_bottom_sheet_0", R.layout.dialog_location_bottom_sheet);
      layoutIdMap.put("layout/dialog_low_rating_0", R.layout.dialog_low_rating);
      layoutIdMap.put("layout/dialog_meet_friends_education_0", R.layout.dialog_meet_friends_education);
      layoutIdMap.put("layout/dialog_notification_permission_0", R.layout.dialog_notification_permission);
      layoutIdMap.put("layout/dialog_other_user_clubs_0", R.layout.dialog_other_user_clubs);
      layoutIdMap.put("layout/dialog_playstore_redirection_0", R.layout.dialog_playstore_redirection);
      layoutIdMap.put("layout/dialog_question_public_share_0", R.layout.dialog_question_public_share);
      layoutIdMap.put("layout/dialog_rating_bottom_0", R.layout.dialog_rating_bottom);
      layoutIdMap.put("layout/dialog_report_bottom_sheet_0", R.layout.dialog_report_bottom_sheet);
      layoutIdMap.put("layout/dialog_report_reason_bottom_sheet_0", R.layout.dialog_report_reason_bottom_sheet);
      layoutIdMap.put("layout/dialog_report_submitted_bottom_sheet_0", R.layout.dialog_report_submitted_bottom_sheet);
      layoutIdMap.put("layout/dialog_sample_answers_0", R.layout.dialog_sample_answers);
      layoutIdMap.put("layout/dialog_undo_emoji_0", R.layout.dialog_undo_emoji);
      layoutIdMap.put("layout/dialog_user_report_success_0", R.layout.dialog_user_report_success);
      layoutIdMap.put("layout/dialog_writer_bottom_0", R.layout.dialog_writer_bottom);
      layoutIdMap.put("layout/discover_people_item_0", R.layout.discover_people_item);
      layoutIdMap.put("layout/discover_people_item_recommendation_0", R.layout.discover_people_item_recommendation);
      layoutIdMap.put("layout/discover_people_list_fragment_0", R.layout.discover_people_list_fragment);
      layoutIdMap.put("layout/discover_people_list_item_0", R.layout.discover_people_list_item);
      // "layout/discovery_0" and "layout/discovery_featured_header_0" share the leading
      // "layout/discovery". They differ after that, so each resolves only to its own layout.
      layoutIdMap.put("layout/discovery_0", R.layout.discovery);
      layoutIdMap.put("layout/discovery_featured_header_0", R.layout.discovery_featured_header);
      layoutIdMap.put("layout/emoji_detail_row_0", R.layout.emoji_detail_row);
      layoutIdMap.put("layout/emoji_given_layout_0", R.layout.emoji_given_layout);
      layoutIdMap.put("layout/empty_contact_view_0", R.layout.empty_contact_view);
      layoutIdMap.put("layout/empty_feed_card_layout_0", R.layout.empty_feed_card_layout);
      layoutIdMap.put("layout/empty_state_layout_0", R.layout.empty_state_layout);
      layoutIdMap.put("layout/explore_feed_fragment_0", R.layout.explore_feed_fragment);
      layoutIdMap.put("layout/explore_first_time_bottom_sheet_0", R.layout.explore_first_time_bottom_sheet);
      layoutIdMap.put("layout/extra_profile_item_0", R.layout.extra_profile_item);
      layoutIdMap.put("layout/featured_item_0", R.layout.featured_item);
      layoutIdMap.put("layout/feed_detail_bs_0", R.layout.feed_detail_bs);
      layoutIdMap.put("layout/filled_answer_view_three_questions_0", R.layout.filled_answer_view_three_questions);
      layoutIdMap.put("layout/filled_partial_journal_0", R.layout.filled_partial_journal);
      layoutIdMap.put("layout/filled_partial_journal_bucket_0", R.layout.filled_partial_journal_bucket);
      layoutIdMap.put("layout/filled_partial_sample_journal_0", R.layout.filled_partial_sample_journal);
      layoutIdMap.put("layout/flying_emoji_layout_0", R.layout.flying_emoji_layout);
      layoutIdMap.put("layout/follow_bottom_dialog_0", R.layout.follow_bottom_dialog);
      layoutIdMap.put("layout/follow_request_item_0", R.layout.follow_request_item);
      layoutIdMap.put("layout/follow_request_list_fragment_0", R.layout.follow_request_list_fragment);
      layoutIdMap.put("layout/fragent_listener_container_0", R.layout.fragent_listener_container);
      layoutIdMap.put("layout/fragment_account_0", R.layout.fragment_account);
      layoutIdMap.put("layout/fragment_all_active_convo_0", R.layout.fragment_all_active_convo);
      layoutIdMap.put("layout/fragment_ambassador_detais_0", R.layout.fragment_ambassador_detais);
      layoutIdMap.put("layout/fragment_ambassador_settings_0", R.layout.fragment_ambassador_settings);
      layoutIdMap.put("layout/fragment_child_onboarding_0", R.layout.fragment_child_onboarding);
      layoutIdMap.put("layout/fragment_clip_board_0", R.layout.fragment_clip_board);
      layoutIdMap.put("layout/fragment_club_details_0", R.layout.fragment_club_details);
      layoutIdMap.put("layout/fragment_comment_mentions_0", R.layout.fragment_comment_mentions);
      layoutIdMap.put("layout/fragment_daily_recommendation_0", R.layout.fragment_daily_recommendation);
      layoutIdMap.put("layout/fragment_daily_recommendations_new_0", R.layout.fragment_daily_recommendations_new);
      layoutIdMap.put("layout/fragment_edit_image_0", R.layout.fragment_edit_image);
      layoutIdMap.put("layout/fragment_educative_ob_0", R.layout.fragment_educative_ob);
      layoutIdMap.put("layout/fragment_enter_name_0", R.layout.fragment_enter_name);
      layoutIdMap.put("layout/fragment_explore_container_0", R.layout.fragment_explore_container);
      layoutIdMap.put("layout/fragment_explore_more_recommendations_0", R.layout.fragment_explore_more_recommendations);
      layoutIdMap.put("layout/fragment_find_people_0", R.layout.fragment_find_people);
      layoutIdMap.put("layout/fragment_follow_container_0", R.layout.fragment_follow_container);
      layoutIdMap.put("layout/fragment_followers_0", R.layout.fragment_followers);
      layoutIdMap.put("layout/fragment_followings_0", R.layout.fragment_followings);
      layoutIdMap.put("layout/fragment_get_started_0", R.layout.fragment_get_started);
      layoutIdMap.put("layout/fragment_home_feed_0", R.layout.fragment_home_feed);
      layoutIdMap.put("layout/fragment_home_post_detail_0", R.layout.fragment_home_post_detail);
      layoutIdMap.put("layout/fragment_info_0", R.layout.fragment_info);
      layoutIdMap.put("layout/fragment_joined_club_details_0", R.layout.fragment_joined_club_details);
      layoutIdMap.put("layout/fragment_js_intervention_full_popup_0", R.layout.fragment_js_intervention_full_popup);
      layoutIdMap.put("layout/fragment_learn_more_0", R.layout.fragment_learn_more);
      layoutIdMap.put("layout/fragment_listener_list_0", R.layout.fragment_listener_list);
      layoutIdMap.put("layout/fragment_listening_list_0", R.layout.fragment_listening_list);
      layoutIdMap.put("layout/fragment_meet_friends_checklist_0", R.layout.fragment_meet_friends_checklist);
      layoutIdMap.put("layout/fragment_new_updates_0", R.layout.fragment_new_updates);
      layoutIdMap.put("layout/fragment_ob_add_bio_0", R.layout.fragment_ob_add_bio);
      layoutIdMap.put("layout/fragment_ob_add_dob_gender_0", R.layout.fragment_ob_add_dob_gender);
      layoutIdMap.put("layout/fragment_ob_add_location_0", R.layout.fragment_ob_add_location);
      layoutIdMap.put("layout/fragment_ob_add_photo_0", R.layout.fragment_ob_add_photo);
      layoutIdMap.put("layout/fragment_ob_checklist_0", R.layout.fragment_ob_checklist);
      layoutIdMap.put("layout/fragment_other_user_details_0", R.layout.fragment_other_user_details);
      layoutIdMap.put("layout/fragment_packs_library_0", R.layout.fragment_packs_library);
      layoutIdMap.put("layout/fragment_permission_0", R.layout.fragment_permission);
      layoutIdMap.put("layout/fragment_previous_journey_0", R.layout.fragment_previous_journey);
      layoutIdMap.put("layout/fragment_privacy_settings_0", R.layout.fragment_privacy_settings);
      layoutIdMap.put("layout/fragment_profile_club_posts_0", R.layout.fragment_profile_club_posts);
      layoutIdMap.put("layout/fragment_profile_daily_posts_0", R.layout.fragment_profile_daily_posts);
      layoutIdMap.put("layout/fragment_profile_dp_0", R.layout.fragment_profile_dp);
      layoutIdMap.put("layout/fragment_question_shareable_0", R.layout.fragment_question_shareable);
      layoutIdMap.put("layout/fragment_recommendation_container_0", R.layout.fragment_recommendation_container);
      layoutIdMap.put("layout/fragment_recommendation_intro_0", R.layout.fragment_recommendation_intro);
      layoutIdMap.put("layout/fragment_recommendation_questions_0", R.layout.fragment_recommendation_questions);
      layoutIdMap.put("layout/fragment_setting_0", R.layout.fragment_setting);
      layoutIdMap.put("layout/fragment_shareable_0", R.layout.fragment_shareable);
      layoutIdMap.put("layout/fragment_show_contacts_0", R.layout.fragment_show_contacts);
      layoutIdMap.put("layout/fragment_super_ambassador_detais_0", R.layout.fragment_super_ambassador_detais);
      layoutIdMap.put("layout/fragment_top_supporters_0", R.layout.fragment_top_supporters);
      layoutIdMap.put("layout/fragment_try_first_prompt_0", R.layout.fragment_try_first_prompt);
      layoutIdMap.put("layout/fragment_unblock_friends_0", R.layout.fragment_unblock_friends);
      layoutIdMap.put("layout/fragment_update_banners_0", R.layout.fragment_update_banners);
      layoutIdMap.put("layout/fragment_update_bio_0", R.layout.fragment_update_bio);
      layoutIdMap.put("layout/fragment_user_0", R.layout.fragment_user);
      layoutIdMap.put("layout/fragment_user_profile_0", R.layout.fragment_user_profile);
      layoutIdMap.put("layout/friend_item_with_compliment_0", R.layout.friend_item_with_compliment);
      layoutIdMap.put("layout/friend_list_bottom_adapter_invite_view_0", R.layout.friend_list_bottom_adapter_invite_view);
      layoutIdMap.put("layout/friend_list_bottom_adapter_view_0", R.layout.friend_list_bottom_adapter_view);
      // The layout name itself ends in "_copy_4", and only the last "_0" is the added suffix. Code
      // that recovers the name from a key must strip exactly "layout/" from the front and "_0"
      // from the end. Cutting at the first underscore followed by a digit would yield
      // "friend_remind_item_copy" and point at no layout.
      layoutIdMap.put("layout/friend_remind_item_copy_4_0", R.layout.friend_remind_item_copy_4);
      layoutIdMap.put("layout/friend_remind_list_item_0", R.layout.friend_remind_list_item);
      layoutIdMap.put("layout/friend_req_item_0", R.layout.friend_req_item);
      // friend_req_item, friend_req_item_copy_2 and friend_req_item_copy_4 are three distinct
      // layouts with three distinct resource ids. Removing one of these lines leaves the other two
      // resolvable but makes its own tag return null.
      layoutIdMap.put("layout/friend_req_item_copy_2_0", R.layout.friend_req_item_copy_2);
      layoutIdMap.put("layout/friend_req_item_copy_4_0", R.layout.friend_req_item_copy_4);
      layoutIdMap.put("layout/friend_request_with_rv_0", R.layout.friend_request_with_rv);
      layoutIdMap.put("layout/future_card_layout_0", R.layout.future_card_layout);
      layoutIdMap.put("layout/gender_bottomsheet_0", R.layout.gender_bottomsheet);
      layoutIdMap.put("layout/general_select_contact_layout_0", R.layout.general_select_contact_layout);
      layoutIdMap.put("layout/get_new_activity_0", R.layout.get_new_activity);
      layoutIdMap.put("layout/gift_convo_view_0", R.layout.gift_convo_view);
      layoutIdMap.put("layout/group_admin_0", R.layout.group_admin);
      layoutIdMap.put("layout/group_avatar_image_list_view_0", R.layout.group_avatar_image_list_view);
      layoutIdMap.put("layout/group_bottom_sheet_0", R.layout.group_bottom_sheet);
      layoutIdMap.put("layout/group_coachmark_layout_0", R.layout.group_coachmark_layout);
      layoutIdMap.put("layout/group_compliment_bottom_sheet_0", R.layout.group_compliment_bottom_sheet);
      layoutIdMap.put("layout/group_compliment_list_item_0", R.layout.group_compliment_list_item);
      layoutIdMap.put("layout/group_contact_selection_header_0", R.layout.group_contact_selection_header);
      layoutIdMap.put("layout/group_convo_bottom_sheet_0", R.layout.group_convo_bottom_sheet);
      layoutIdMap.put("layout/group_convo_list_item_0", R.layout.group_convo_list_item);
      layoutIdMap.put("layout/group_create_enter_name_view_0", R.layout.group_create_enter_name_view);
      layoutIdMap.put("layout/group_detail_bs_0", R.layout.group_detail_bs);
      layoutIdMap.put("layout/group_detail_comment_user_profile_view_0", R.layout.group_detail_comment_user_profile_view);
      layoutIdMap.put("layout/group_detail_question_answer_view_0", R.layout.group_detail_question_answer_view);
      layoutIdMap.put("layout/group_detail_reaction_view_0", R.layout.group_detail_reaction_view);
      layoutIdMap.put("layout/group_detail_reply_view_0", R.layout.group_detail_reply_view);
      layoutIdMap.put("layout/group_feed_0", R.layout.group_feed);
      layoutIdMap.put("layout/group_feed_name_time_0", R.layout.group_feed_name_time);
      layoutIdMap.put("layout/group_feed_profile_0", R.layout.group_feed_profile);
      layoutIdMap.put("layout/group_info_message_layout_0", R.layout.group_info_message_layout);
      layoutIdMap.put("layout/group_info_view_0", R.layout.group_info_view);
      layoutIdMap.put("layout/group_join_bottomsheet_0", R.layout.group_join_bottomsheet);
      layoutIdMap.put("layout/group_link_share_bottomsheet_0", R.layout.group_link_share_bottomsheet);
      layoutIdMap.put("layout/group_list_layout_0", R.layout.group_list_layout);
      layoutIdMap.put("layout/group_prompt_bottom_sheet_0", R.layout.group_prompt_bottom_sheet);
      layoutIdMap.put("layout/group_prompt_list_view_0", R.layout.group_prompt_list_view);
      layoutIdMap.put("layout/group_qa_reaction_detail_view_0", R.layout.group_qa_reaction_detail_view);
      layoutIdMap.put("layout/group_qa_reaction_view_0", R.layout.group_qa_reaction_view);
      layoutIdMap.put("layout/group_question_answer_view_0", R.layout.group_question_answer_view);
      layoutIdMap.put("layout/group_reaction_view_0", R.layout.group_reaction_view);
      layoutIdMap.put("layout/group_reply_view_0", R.layout.group_reply_view);
      layoutIdMap.put("layout/groups_container_fragment_0", R.layout.groups_container_fragment);
      layoutIdMap.put("layout/guest_writer_and_moments_view_0", R.layout.guest_writer_and_moments_view);
      layoutIdMap.put("layout/home_container_date_layout_0", R.layout.home_container_date_layout);
      layoutIdMap.put("layout/home_previous_path_carousel_0", R.layout.home_previous_path_carousel);
      layoutIdMap.put("layout/home_previous_path_date_item_0", R.layout.home_previous_path_date_item);
      layoutIdMap.put("layout/include_empty_screen_profile_0", R.layout.include_empty_screen_profile);
      layoutIdMap.put("layout/include_profile_invite_card_view_0", R.layout.include_profile_invite_card_view);
      layoutIdMap.put("layout/inperson_convo_container_layout_0", R.layout.inperson_convo_container_layout);
      layoutIdMap.put("layout/invalid_dob_dialog_0", R.layout.invalid_dob_dialog);
      layoutIdMap.put("layout/invite_friends_fragment_new_0", R.layout.invite_friends_fragment_new);
      layoutIdMap.put("layout/invited_by_you_fragment_0", R.layout.invited_by_you_fragment);
      layoutIdMap.put("layout/invited_by_you_header_view_0", R.layout.invited_by_you_header_view);
      layoutIdMap.put("layout/invited_by_you_row_new_0", R.layout.invited_by_you_row_new);
      layoutIdMap.put("layout/item_ambassador_perk_0", R.layout.item_ambassador_perk);
      layoutIdMap.put("layout/item_ambassador_tab_0", R.layout.item_ambassador_tab);
      layoutIdMap.put("layout/item_avatar_image_view_0", R.layout.item_avatar_image_view);
      layoutIdMap.put("layout/item_club_detail_view_0", R.layout.item_club_detail_view);
      layoutIdMap.put("layout/item_community_header_0", R.layout.item_community_header);
      layoutIdMap.put("layout/item_compliment_group_feed_left_view_0", R.layout.item_compliment_group_feed_left_view);
      layoutIdMap.put("layout/item_compliment_group_feed_right_view_0", R.layout.item_compliment_group_feed_right_view);
      layoutIdMap.put("layout/item_conversation_group_feed_left_view_0", R.layout.item_conversation_group_feed_left_view);
      layoutIdMap.put("layout/item_conversation_group_feed_right_view_0", R.layout.item_conversation_group_feed_right_view);
      layoutIdMap.put("layout/item_convo_header_tab_0", R.layout.item_convo_header_tab);
      layoutIdMap.put("layout/item_copy_invite_link_0", R.layout.item_copy_invite_link);
      layoutIdMap.put("layout/item_custom_group_selectable_0", R.layout.item_custom_group_selectable);
      layoutIdMap.put("layout/item_daily_theme_header_0", R.layout.item_daily_theme_header);
      // The "_old" variant is kept as its own key. A tag for item_daily_theme_header_old resolves
      // to R.layout.item_daily_theme_header_old, never to the entry on the line above.
      layoutIdMap.put("layout/item_daily_theme_header_old_0", R.layout.item_daily_theme_header_old);
      layoutIdMap.put("layout/item_discover_people_layout_0", R.layout.item_discover_people_layout);
      layoutIdMap.put("layout/item_draft_letter_0", R.layout.item_draft_letter);
      layoutIdMap.put("layout/item_emoji_supporter_layout_0", R.layout.item_emoji_supporter_layout);
      layoutIdMap.put("layout/item_empty_profile_daily_posts_0", R.layout.item_empty_profile_daily_posts);
      layoutIdMap.put("layout/item_explore_community_carousal_0", R.layout.item_explore_community_carousal);
      layoutIdMap.put("layout/item_follow_people_0", R.layout.item_follow_people);
      layoutIdMap.put("layout/item_follower_layout_0", R.layout.item_follower_layout);
      layoutIdMap.put("layout/item_followings_layout_0", R.layout.item_followings_layout);
      layoutIdMap.put("layout/item_gender_list_option_0", R.layout.item_gender_list_option);
      layoutIdMap.put("layout/item_group_0", R.layout.item_group);
      layoutIdMap.put("layout/item_group_add_people_0", R.layout.item_group_add_people);
      layoutIdMap.put("layout/item_group_info_user_0", R.layout.item_group_info_user);
      layoutIdMap.put("layout/item_group_joined_member_view_0", R.layout.item_group_joined_member_view);
      layoutIdMap.put("layout/item_invite_friend_contact_0", R.layout.item_invite_friend_contact);
      layoutIdMap.put("layout/item_invite_friend_contact_sync_0", R.layout.item_invite_friend_contact_sync);
      layoutIdMap.put("layout/item_invite_via_link_0", R.layout.item_invite_via_link);
      layoutIdMap.put("layout/item_joined_user_0", R.layout.item_joined_user);
      layoutIdMap.put("layout/item_listen_tab_0", R.layout.item_listen_tab);
      layoutIdMap.put("layout/item_listener_layout_0", R.layout.item_listener_layout);
      layoutIdMap.put("layout/item_listening_layout_0", R.layout.item_listening_layout);
      layoutIdMap.put("layout/item_livecard_pager_layout_0", R.layout.item_livecard_pager_layout);
      layoutIdMap.put("layout/item_no_posts_text_layout_0", R.layout.item_no_posts_text_layout);
      layoutIdMap.put("layout/item_post_removed_0", R.layout.item_post_removed);
      layoutIdMap.put("layout/item_private_account_locked_layout_0", R.layout.item_private_account_locked_layout);
      layoutIdMap.put("layout/item_prompt_group_feed_left_view_0", R.layout.item_prompt_group_feed_left_view);
      layoutIdMap.put("layout/item_prompt_group_feed_right_view_0", R.layout.item_prompt_group_feed_right_view);
      layoutIdMap.put("layout/item_question_group_feed_left_view_0", R.layout.item_question_group_feed_left_view);
      layoutIdMap.put("layout/item_question_group_feed_right_view_0", R.layout.item_question_group_feed_right_view);
      layoutIdMap.put("layout/item_report_option_0", R.layout.item_report_option);
      layoutIdMap.put("layout/item_search_contact_title_0", R.layout.item_search_contact_title);
      layoutIdMap.put("layout/item_see_more_explore_carousal_0", R.layout.item_see_more_explore_carousal);
      layoutIdMap.put("layout/item_sent_letter_0", R.layout.item_sent_letter);
      layoutIdMap.put("layout/item_sharing_prompt_group_feed_left_view_0", R.layout.item_sharing_prompt_group_feed_left_view);
      layoutIdMap.put("layout/item_sharing_prompt_group_feed_right_view_0", R.layout.item_sharing_prompt_group_feed_right_view);
      layoutIdMap.put("layout/item_streak_progress_0", R.layout.item_streak_progress);
      layoutIdMap.put("layout/item_suggested_user_0", R.layout.item_suggested_user);
      layoutIdMap.put("layout/item_update_banner_0", R.layout.item_update_banner);
      layoutIdMap.put("layout/item_update_banner_placeholder_0", R.layout.item_update_banner_placeholder);
      layoutIdMap.put("layout/item_user_club_layout_0", R.layout.item_user_club_layout);
      layoutIdMap.put("layout/item_user_with_prompt_shared_view_0", R.layout.item_user_with_prompt_shared_view);
      layoutIdMap.put("layout/item_view_lw_profile_bg_0", R.layout.item_view_lw_profile_bg);
      layoutIdMap.put("layout/joined_club_day_feed_fragment_0", R.layout.joined_club_day_feed_fragment);
      layoutIdMap.put("layout/joined_club_livecards_container_layout_0", R.layout.joined_club_livecards_container_layout);
      layoutIdMap.put("layout/jounal_share_bottom_sheet_0", R.layout.jounal_share_bottom_sheet);
      layoutIdMap.put("layout/journal_filled_featured_expert_view_0", R.layout.journal_filled_featured_expert_view);
      layoutIdMap.put("layout/journal_filled_partial_view_0", R.layout.journal_filled_partial_view);
      layoutIdMap.put("layout/journal_filled_view_0", R.layout.journal_filled_view);
      layoutIdMap.put("layout/journal_filled_view_shareable_0", R.layout.journal_filled_view_shareable);
      layoutIdMap.put("layout/journal_share_card_chatbox_0", R.layout.journal_share_card_chatbox);
      layoutIdMap.put("layout/journal_share_card_default_0", R.layout.journal_share_card_default);
      layoutIdMap.put("layout/journal_share_card_fullscreen_0", R.layout.journal_share_card_fullscreen);
      layoutIdMap.put("layout/journal_share_card_quote_0", R.layout.journal_share_card_quote);
      layoutIdMap.put("layout/journal_share_card_sticker_0", R.layout.journal_share_card_sticker);
      layoutIdMap.put("layout/journal_weekly_summary_0", R.layout.journal_weekly_summary);
      layoutIdMap.put("layout/keyboard_category_tab_0", R.layout.keyboard_category_tab);
      // These layout names begin with "layout_", so the keys read "layout/layout_…_0". Only the
      // first "layout/" is the added prefix. Stripping it once from
      // "layout/layout_ambassador_cta_0" leaves "layout_ambassador_cta_0", and the name is
      // "layout_ambassador_cta".
      layoutIdMap.put("layout/layout_ambassador_cta_0", R.layout.layout_ambassador_cta);
      layoutIdMap.put("layout/layout_ambassador_cta_new_0", R.layout.layout_ambassador_cta_new);
      layoutIdMap.put("layout/layout_ambassador_success_0", R.layout.layout_ambassador_success);
      layoutIdMap.put("layout/layout_block_suspended_match_bs_0", R.layout.layout_block_suspended_match_bs);
      layoutIdMap.put("layout/layout_club_joined_bottom_note_0", R.layout.layout_club_joined_bottom_note);
      layoutIdMap.put("layout/layout_club_joined_pop_up_bottom_note_0", R.layout.layout_club_joined_pop_up_bottom_note);
      layoutIdMap.put("layout/layout_club_members_0", R.layout.layout_club_members);
      layoutIdMap.put("layout/layout_club_members_revamped_0", R.layout.layout_club_members_revamped);
      layoutIdMap.put("layout/layout_clubs_share_more_0", R.layout.layout_clubs_share_more);
      layoutIdMap.put("layout/layout_coachmark_0", R.layout.layout_coachmark);
      layoutIdMap.put("layout/layout_coachmark_home_top_0", R.layout.layout_coachmark_home_top);
      layoutIdMap.put("layout/layout_common_match_public_dialog_0", R.layout.layout_common_match_public_dialog);
      layoutIdMap.put("layout/layout_country_filter_0", R.layout.layout_country_filter);
      layoutIdMap.put("layout/layout_explore_community_carousal_0", R.layout.layout_explore_community_carousal);
      layoutIdMap.put("layout/layout_filled_by_0", R.layout.layout_filled_by);
      layoutIdMap.put("layout/layout_find_people_item_0", R.layout.layout_find_people_item);
      layoutIdMap.put("layout/layout_follow_request_0", R.layout.layout_follow_request);
      layoutIdMap.put("layout/layout_follow_request_received_0", R.layout.layout_follow_request_received);
      layoutIdMap.put("layout/layout_highlight_livecard_0", R.layout.layout_highlight_livecard);
      layoutIdMap.put("layout/layout_invited_banner_0", R.layout.layout_invited_banner);
      layoutIdMap.put("layout/layout_lw_recycler_view_0", R.layout.layout_lw_recycler_view);
      layoutIdMap.put("layout/layout_match_percent_with_bg_0", R.layout.layout_match_percent_with_bg);
      layoutIdMap.put("layout/layout_name_time_0", R.layout.layout_name_time);
      layoutIdMap.put("layout/layout_name_time_with_club_0", R.layout.layout_name_time_with_club);
      layoutIdMap.put("layout/layout_ob_steps_indicator_0", R.layout.layout_ob_steps_indicator);
      layoutIdMap.put("layout/layout_private_block_match_bs_0", R.layout.layout_private_block_match_bs);
      // The size digits are part of the layout name. "layout/layout_profile_116dp_0" maps to
      // R.layout.layout_profile_116dp. The trailing "_0" is still the only added suffix, and it is
      // not a size or a count.
      layoutIdMap.put("layout/layout_profile_116dp_0", R.layout.layout_profile_116dp);
      // "white_strock" appears in several names below. It must stay spelled as in the R.layout
      // field for each key to keep resolving.
      layoutIdMap.put("layout/layout_profile_16dp_with_white_strock_0", R.layout.layout_profile_16dp_with_white_strock);
      layoutIdMap.put("layout/layout_profile_24dp_0", R.layout.layout_profile_24dp);
      layoutIdMap.put("layout/layout_profile_24dp_with_white_count_0", R.layout.layout_profile_24dp_with_white_count);
      layoutIdMap.put("layout/layout_profile_24dp_with_white_strock_0", R.layout.layout_profile_24dp_with_white_strock);
      layoutIdMap.put("layout/layout_profile_30dp_0", R.layout.layout_profile_30dp);
      layoutIdMap.put("layout/layout_profile_32dp_0", R.layout.layout_profile_32dp);
      // layout_profile_32dp and layout_profile_32dp_group are separate layouts. A lookup for one
      // never falls back to the other when a key is missing.
      layoutIdMap.put("layout/layout_profile_32dp_group_0", R.layout.layout_profile_32dp_group);
      layoutIdMap.put("layout/layout_profile_40dp_0", R.layout.layout_profile_40dp);
      layoutIdMap.put("layout/layout_profile_44dp_0", R.layout.layout_profile_44dp);
      layoutIdMap.put("layout/layout_profile_48dp_0", R.layout.layout_profile_48dp);
      layoutIdMap.put("layout/layout_profile_50dp_0", R.layout.layout_profile_50dp);
      // layout_profile_50dp_moments, layout_profile_52dp_moments and layout_profile_52dp_new each
      // have their own key and id. Sizes and suffixes are not interchangeable between them.
      layoutIdMap.put("layout/layout_profile_50dp_moments_0", R.layout.layout_profile_50dp_moments);
      layoutIdMap.put("layout/layout_profile_52dp_moments_0", R.layout.layout_profile_52dp_moments);
      layoutIdMap.put("layout/layout_profile_52dp_new_0", R.layout.layout_profile_52dp_new);
      layoutIdMap.put("layout/layout_profile_56dp_0", R.layout.layout_profile_56dp);
      layoutIdMap.put("layout/layout_profile_56dp_white_bg_0", R.layout.layout_profile_56dp_white_bg);
      layoutIdMap.put("layout/layout_profile_81dp_0", R.layout.layout_profile_81dp);
      layoutIdMap.put("layout/layout_profile_comment_32dp_0", R.layout.layout_profile_comment_32dp);
      layoutIdMap.put("layout/layout_profile_emoji_topper_0", R.layout.layout_profile_emoji_topper);
      layoutIdMap.put("layout/layout_profile_followers_count_0", R.layout.layout_profile_followers_count);
      layoutIdMap.put("layout/layout_profile_following_count_0", R.layout.layout_profile_following_count);
      layoutIdMap.put("layout/layout_profile_hamburger_0", R.layout.layout_profile_hamburger);
      layoutIdMap.put("layout/layout_profile_members_0", R.layout.layout_profile_members);
      layoutIdMap.put("layout/layout_profile_supporters_0", R.layout.layout_profile_supporters);
      layoutIdMap.put("layout/layout_profile_weekly_summary_card_0", R.layout.layout_profile_weekly_summary_card);
      layoutIdMap.put("layout/layout_reminded_by_0", R.layout.layout_reminded_by);
      // The "layout_sample_" prefix makes this a separate layout from
      // layout_profile_24dp_with_white_strock above. Each key resolves only to its own resource.
      layoutIdMap.put("layout/layout_sample_profile_24dp_with_white_strock_0", R.layout.layout_sample_profile_24dp_with_white_strock);
      layoutIdMap.put("layout/layout_share_card_profile_0", R.layout.layout_share_card_profile);
      // The streak batch layouts come in small, extra_small, profile and their "_new" variants.
      // Each variant has its own key, so each tag keeps its exact layout.
      layoutIdMap.put("layout/layout_streak_batch_extra_small_0", R.layout.layout_streak_batch_extra_small);
      layoutIdMap.put("layout/layout_streak_batch_profile_0", R.layout.layout_streak_batch_profile);
      layoutIdMap.put("layout/layout_streak_batch_profile_new_0", R.layout.layout_streak_batch_profile_new);
      layoutIdMap.put("layout/layout_streak_batch_small_0", R.layout.layout_streak_batch_small);
      layoutIdMap.put("layout/layout_streak_batch_small_new_0", R.layout.layout_streak_batch_small_new);
      layoutIdMap.put("layout/layout_top_post_0", R.layout.layout_top_post);
      layoutIdMap.put("layout/layout_weekly_summary_card_0", R.layout.layout_weekly_summary_card);
      layoutIdMap.put("layout/layout_weekly_title_card_0", R.layout.layout_weekly_title_card);
      layoutIdMap.put("layout/learn_more_details_layout_0", R.layout.learn_more_details_layout);
      layoutIdMap.put("layout/learn_more_items_adapter_0", R.layout.learn_more_items_adapter);
      layoutIdMap.put("layout/letter_container_layout_0", R.layout.letter_container_layout);
      layoutIdMap.put("layout/letter_share_bottom_fragment_0", R.layout.letter_share_bottom_fragment);
      layoutIdMap.put("layout/library_hor_rv_0", R.layout.library_hor_rv);
      layoutIdMap.put("layout/listening_bottom_sheet_0", R.layout.listening_bottom_sheet);
      layoutIdMap.put("layout/loading_tab_0", R.layout.loading_tab);
      layoutIdMap.put("layout/lock_daily_feed_card_view_0", R.layout.lock_daily_feed_card_view);
      layoutIdMap.put("layout/login_fragment_0", R.layout.login_fragment);
      layoutIdMap.put("layout/me_tab_layout_0", R.layout.me_tab_layout);
      layoutIdMap.put("layout/meet_new_friend_feed_card_layout_0", R.layout.meet_new_friend_feed_card_layout);
      layoutIdMap.put("layout/member_info_layout_0", R.layout.member_info_layout);
      layoutIdMap.put("layout/moments_card_view_0", R.layout.moments_card_view);
      layoutIdMap.put("layout/moments_general_view_0", R.layout.moments_general_view);
      layoutIdMap.put("layout/moments_list_bottom_dialog_0", R.layout.moments_list_bottom_dialog);
      layoutIdMap.put("layout/moments_welcome_card_view_0", R.layout.moments_welcome_card_view);
      layoutIdMap.put("layout/monday_filled_journal_0", R.layout.monday_filled_journal);
      layoutIdMap.put("layout/my_club_feed_fragment_0", R.layout.my_club_feed_fragment);
      layoutIdMap.put("layout/new_club_discovery_fragment_0", R.layout.new_club_discovery_fragment);
      layoutIdMap.put("layout/new_convo_category_detail_fragment_0", R.layout.new_convo_category_detail_fragment);
      layoutIdMap.put("layout/new_convo_category_detail_header_adapter_0", R.layout.new_convo_category_detail_header_adapter);
      layoutIdMap.put("layout/new_convo_category_detail_rv_0", R.layout.new_convo_category_detail_rv);
      layoutIdMap.put("layout/new_convo_category_item_header_adapter_0", R.layout.new_convo_category_item_header_adapter);
      layoutIdMap.put("layout/new_convo_collections_detail_fragment_0", R.layout.new_convo_collections_detail_fragment);
      layoutIdMap.put("layout/new_convo_medium_pack_list_item_0", R.layout.new_convo_medium_pack_list_item);
      layoutIdMap.put("layout/new_convo_one_span_list_item_0", R.layout.new_convo_one_span_list_item);
      layoutIdMap.put("layout/new_convo_packs_header_adapter_0", R.layout.new_convo_packs_header_adapter);
      layoutIdMap.put("layout/new_convo_small_pack_list_item_0", R.layout.new_convo_small_pack_list_item);
      layoutIdMap.put("layout/new_convo_two_span_list_item_0", R.layout.new_convo_two_span_list_item);
      layoutIdMap.put("layout/no_result_found_view_0", R.layout.no_result_found_view);
      layoutIdMap.put("layout/ob_checklist_item_view_0", R.layout.ob_checklist_item_view);
      layoutIdMap.put("layout/ob_interest_suggestion_0", R.layout.ob_interest_suggestion);
      layoutIdMap.put("layout/ob_progress_view_0", R.layout.ob_progress_view);
      layoutIdMap.put("layout/offline_question_journal_0", R.layout.offline_question_journal);
      layoutIdMap.put("layout/on_boarding_sample_spark_row_0", R.layout.on_boarding_sample_spark_row);
      layoutIdMap.put("layout/other_recommendations_item_0", R.layout.other_recommendations_item);
      layoutIdMap.put("layout/other_user_interest_bottom_sheet_0", R.layout.other_user_interest_bottom_sheet);
      layoutIdMap.put("layout/other_user_mutual_interest_bottom_sheet_0", R.layout.other_user_mutual_interest_bottom_sheet);
      layoutIdMap.put("layout/pack_active_convo_layout_0", R.layout.pack_active_convo_layout);
      layoutIdMap.put("layout/packs_item_row_layout_0", R.layout.packs_item_row_layout);
      layoutIdMap.put("layout/packs_item_single_row_layout_0", R.layout.packs_item_single_row_layout);
      layoutIdMap.put("layout/packs_library_banner_layout_0", R.layout.packs_library_banner_layout);
      layoutIdMap.put("layout/packs_library_header_item_0", R.layout.packs_library_header_item);
      layoutIdMap.put("layout/past_conversation_shimmer_0", R.layout.past_conversation_shimmer);
      layoutIdMap.put("layout/pending_invite_item_0", R.layout.pending_invite_item);
      layoutIdMap.put("layout/pending_invite_list_fragment_0", R.layout.pending_invite_list_fragment);
      layoutIdMap.put("layout/plain_layout_0", R.layout.plain_layout);
      layoutIdMap.put("layout/plain_new_layout_0", R.layout.plain_new_layout);
      layoutIdMap.put("layout/preview_container_layout_0", R.layout.preview_container_layout);
      layoutIdMap.put("layout/previous_path_date_item_0", R.layout.previous_path_date_item);
      layoutIdMap.put("layout/previous_path_header_0", R.layout.previous_path_header);
      layoutIdMap.put("layout/profile_banner_detail_0", R.layout.profile_banner_detail);
      layoutIdMap.put("layout/profile_info_tag_ambassador_0", R.layout.profile_info_tag_ambassador);
      layoutIdMap.put("layout/profile_info_tag_location_0", R.layout.profile_info_tag_location);
      layoutIdMap.put("layout/profile_invite_card_view_0", R.layout.profile_invite_card_view);
      layoutIdMap.put("layout/profile_summary_progress_card_view_0", R.layout.profile_summary_progress_card_view);
      layoutIdMap.put("layout/profile_user_guide_container_0", R.layout.profile_user_guide_container);
      layoutIdMap.put("layout/promo_card_view_0", R.layout.promo_card_view);
      layoutIdMap.put("layout/publicly_share_item_view_0", R.layout.publicly_share_item_view);
      layoutIdMap.put("layout/question_shareable_layout_0", R.layout.question_shareable_layout);
      layoutIdMap.put("layout/reaction_view_new_0", R.layout.reaction_view_new);
      layoutIdMap.put("layout/received_compliment_view_0", R.layout.received_compliment_view);
      layoutIdMap.put("layout/recomm_locked_state_layout_0", R.layout.recomm_locked_state_layout);
      layoutIdMap.put("layout/recommendation_match_card_small_0", R.layout.recommendation_match_card_small);
      layoutIdMap.put("layout/recommendation_posts_header_0", R.layout.recommendation_posts_header);
      layoutIdMap.put("layout/remind_followers_layout_0", R.layout.remind_followers_layout);
      layoutIdMap.put("layout/remind_to_fill_prompt_0", R.layout.remind_to_fill_prompt);
      layoutIdMap.put("layout/remind_user_list_fragment_0", R.layout.remind_user_list_fragment);
      layoutIdMap.put("layout/remind_vertical_list_layout_0", R.layout.remind_vertical_list_layout);
      layoutIdMap.put("layout/reminder_alarm_card_view_0", R.layout.reminder_alarm_card_view);
      layoutIdMap.put("layout/reminder_bottem_sheet_fragment_0", R.layout.reminder_bottem_sheet_fragment);
      layoutIdMap.put("layout/reply_view_0", R.layout.reply_view);
      layoutIdMap.put("layout/resource_detail_fragment_0", R.layout.resource_detail_fragment);
      layoutIdMap.put("layout/review_header_0", R.layout.review_header);
      layoutIdMap.put("layout/review_item_0", R.layout.review_item);
      layoutIdMap.put("layout/row_item_delete_questions_0", R.layout.row_item_delete_questions);
      layoutIdMap.put("layout/row_user_selectable_0", R.layout.row_user_selectable);
      layoutIdMap.put("layout/rv_conversation_item_list_0", R.layout.rv_conversation_item_list);
      layoutIdMap.put("layout/sample_blank_general_view_0", R.layout.sample_blank_general_view);
      layoutIdMap.put("layout/sample_journal_filled_view_0", R.layout.sample_journal_filled_view);
      layoutIdMap.put("layout/sample_path_fragment_0", R.layout.sample_path_fragment);
      layoutIdMap.put("layout/sample_reaction_row_0", R.layout.sample_reaction_row);
      layoutIdMap.put("layout/sample_spark_row_0", R.layout.sample_spark_row);
      layoutIdMap.put("layout/samples_header_0", R.layout.samples_header);
      layoutIdMap.put("layout/search_friend_view_row_new_0", R.layout.search_friend_view_row_new);
      layoutIdMap.put("layout/search_friends_view_new_0", R.layout.search_friends_view_new);
      layoutIdMap.put("layout/search_header_view_0", R.layout.search_header_view);
      layoutIdMap.put("layout/see_all_conversation_item_0", R.layout.see_all_conversation_item);
      layoutIdMap.put("layout/select_user_fragment_0", R.layout.select_user_fragment);
      // This is the last of 500 entries. The count runs from the first put to this one and stays
      // under the 575 capacity passed to the constructor. Adding more than 268 further entries
      // would push the total past 768 and cause one rehash while the map is filling. Lookups would
      // still return correct values after it.
      layoutIdMap.put("layout/self_interest_detail_bottom_sheet_0", R.layout.self_interest_detail_bottom_sheet);
    }
  }
}
