package com.miretra.android;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

  /**
   * Resolves data binding layouts by resource id and by tag text. Both tables are sized for 575
   * layouts, so the two capacities should change together when layouts are added or removed.
   */
  public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray keeps int keys and int values without boxing. The 575 is only an initial
     * capacity, and the array grows if more entries are stored.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(575);

    // Maps layout tag keys ("layout/<name>_0") to their layout resource ids.
    private static class LayoutIdLookup {
        /**
         * HashMap rounds 575 up to a table of 1024 buckets with a resize threshold of 768 (0.75 of
         * 1024), so 575 entries fit without rehashing. HashMap is not synchronized, so
         * registration must finish before other threads read sKeys.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(575);

        /**
         * Each key must equal the tag text exactly, including the "layout/" prefix and the "_0"
         * suffix. Any other spelling makes get() return null instead of an id. Putting the same
         * key twice keeps only the later id.
         */
        private static void registerLayouts() {
    // Entries run in alphabetical order by layout name only for readability. Lookup does not
    // depend on the order, so a new layout can be inserted anywhere. The ids come from the
    // generated R class, so each referenced layout must exist or this class will not compile.
    sKeys.put("layout/self_interest_update_0", com.miretra.android.R.layout.self_interest_update);
    sKeys.put("layout/share_card_list_item_0", com.miretra.android.R.layout.share_card_list_item);
    sKeys.put("layout/share_group_prompt_item_0", com.miretra.android.R.layout.share_group_prompt_item);
    sKeys.put("layout/share_prompt_bottom_sheet_fragment_0", com.miretra.android.R.layout.share_prompt_bottom_sheet_fragment);
    sKeys.put("layout/share_quote_view_0", com.miretra.android.R.layout.share_quote_view);
    sKeys.put("layout/shareable_weekly_summary_view_0", com.miretra.android.R.layout.shareable_weekly_summary_view);
    sKeys.put("layout/show_feedback_confirmation_0", com.miretra.android.R.layout.show_feedback_confirmation);
    // The key repeats the resource file name verbatim, so it must stay in step if the file is
    // renamed.
    sKeys.put("layout/simple_center_align_texview_0", com.miretra.android.R.layout.simple_center_align_texview);
    sKeys.put("layout/single_bucket_item_0", com.miretra.android.R.layout.single_bucket_item);
    sKeys.put("layout/spotlight_hiw_fragment_0", com.miretra.android.R.layout.spotlight_hiw_fragment);
    sKeys.put("layout/streak_layout_0", com.miretra.android.R.layout.streak_layout);
    // Layouts used as view stubs are registered like any other layout, with the same "_0" suffix.
    sKeys.put("layout/stub_container_0", com.miretra.android.R.layout.stub_container);
    sKeys.put("layout/stub_daily_content_0", com.miretra.android.R.layout.stub_daily_content);
    sKeys.put("layout/stub_sparks_0", com.miretra.android.R.layout.stub_sparks);
    sKeys.put("layout/suggest_club_fullscreen_0", com.miretra.android.R.layout.suggest_club_fullscreen);
    // The key repeats the resource file name verbatim, so it must stay in step if the file is
    // renamed.
    sKeys.put("layout/summary_blank_gerernal_view_0", com.miretra.android.R.layout.summary_blank_gerernal_view);
    sKeys.put("layout/summary_card_view_0", com.miretra.android.R.layout.summary_card_view);
    sKeys.put("layout/summary_convo_card_view_0", com.miretra.android.R.layout.summary_convo_card_view);
    sKeys.put("layout/summary_empty_view_0", com.miretra.android.R.layout.summary_empty_view);
    sKeys.put("layout/summary_popup_dialog_0", com.miretra.android.R.layout.summary_popup_dialog);
    sKeys.put("layout/summary_progress_card_view_0", com.miretra.android.R.layout.summary_progress_card_view);
    sKeys.put("layout/summary_web_view_fragment_0", com.miretra.android.R.layout.summary_web_view_fragment);
    sKeys.put("layout/super_ambassador_container_0", com.miretra.android.R.layout.super_ambassador_container);
    sKeys.put("layout/switch_privacy_bottom_sheet_0", com.miretra.android.R.layout.switch_privacy_bottom_sheet);
    sKeys.put("layout/template_page_layout_0", com.miretra.android.R.layout.template_page_layout);
    sKeys.put("layout/template_quote_layout_0", com.miretra.android.R.layout.template_quote_layout);
    sKeys.put("layout/templates_comment_layout_0", com.miretra.android.R.layout.templates_comment_layout);
    sKeys.put("layout/top_recommendation_item_0", com.miretra.android.R.layout.top_recommendation_item);
    sKeys.put("layout/unblock_friend_request_0", com.miretra.android.R.layout.unblock_friend_request);
    sKeys.put("layout/unfilled_question_view_blank_general_0", com.miretra.android.R.layout.unfilled_question_view_blank_general);
    sKeys.put("layout/update_group_name_photo_view_0", com.miretra.android.R.layout.update_group_name_photo_view);
    sKeys.put("layout/user_guide_item_0", com.miretra.android.R.layout.user_guide_item);
    sKeys.put("layout/user_list_fragment_0", com.miretra.android.R.layout.user_list_fragment);
    sKeys.put("layout/verify_otp_fragment_0", com.miretra.android.R.layout.verify_otp_fragment);
    sKeys.put("layout/view_activity_share_prompt_0", com.miretra.android.R.layout.view_activity_share_prompt);
    sKeys.put("layout/view_all_0", com.miretra.android.R.layout.view_all);
    sKeys.put("layout/view_button_0", com.miretra.android.R.layout.view_button);
    sKeys.put("layout/view_common_title_0", com.miretra.android.R.layout.view_common_title);
    sKeys.put("layout/view_con_user_list_header_0", com.miretra.android.R.layout.view_con_user_list_header);
    sKeys.put("layout/view_custom_horizontal_list_0", com.miretra.android.R.layout.view_custom_horizontal_list);
    sKeys.put("layout/view_dummy_previous_path_date_0", com.miretra.android.R.layout.view_dummy_previous_path_date);
    sKeys.put("layout/view_friend_response_0", com.miretra.android.R.layout.view_friend_response);
    sKeys.put("layout/view_group_header_0", com.miretra.android.R.layout.view_group_header);
    sKeys.put("layout/view_header_library_packs_adapter_0", com.miretra.android.R.layout.view_header_library_packs_adapter);
    sKeys.put("layout/view_header_see_all_0", com.miretra.android.R.layout.view_header_see_all);
    sKeys.put("layout/view_header_string_0", com.miretra.android.R.layout.view_header_string);
    sKeys.put("layout/view_invite_friends_card_view_0", com.miretra.android.R.layout.view_invite_friends_card_view);
    sKeys.put("layout/view_invite_selected_friends_view_0", com.miretra.android.R.layout.view_invite_selected_friends_view);
    sKeys.put("layout/view_lw_profile_bg_0", com.miretra.android.R.layout.view_lw_profile_bg);
    sKeys.put("layout/view_more_layout_0", com.miretra.android.R.layout.view_more_layout);
    sKeys.put("layout/view_privacy_items_0", com.miretra.android.R.layout.view_privacy_items);
    sKeys.put("layout/view_resource_container_0", com.miretra.android.R.layout.view_resource_container);
    sKeys.put("layout/view_resource_row_0", com.miretra.android.R.layout.view_resource_row);
    sKeys.put("layout/view_settings_item_0", com.miretra.android.R.layout.view_settings_item);
    sKeys.put("layout/view_shareable_daily_info_card_0", com.miretra.android.R.layout.view_shareable_daily_info_card);
    sKeys.put("layout/view_shareable_external_share_card_0", com.miretra.android.R.layout.view_shareable_external_share_card);
    sKeys.put("layout/view_shareable_how_it_work_0", com.miretra.android.R.layout.view_shareable_how_it_work);
    sKeys.put("layout/view_shareable_lw_watermark_0", com.miretra.android.R.layout.view_shareable_lw_watermark);
    sKeys.put("layout/view_shareable_selector_0", com.miretra.android.R.layout.view_shareable_selector);
    sKeys.put("layout/view_shareable_spark_quote_0", com.miretra.android.R.layout.view_shareable_spark_quote);
    sKeys.put("layout/view_shareable_weekly_summary_card_0", com.miretra.android.R.layout.view_shareable_weekly_summary_card);
    sKeys.put("layout/view_sync_contact_card_0", com.miretra.android.R.layout.view_sync_contact_card);
    sKeys.put("layout/view_sync_contact_card_new_0", com.miretra.android.R.layout.view_sync_contact_card_new);
    sKeys.put("layout/view_tab_conversation_0", com.miretra.android.R.layout.view_tab_conversation);
    sKeys.put("layout/view_tab_friendship_0", com.miretra.android.R.layout.view_tab_friendship);
    sKeys.put("layout/view_title_0", com.miretra.android.R.layout.view_title);
    sKeys.put("layout/view_update_card_0", com.miretra.android.R.layout.view_update_card);
    sKeys.put("layout/wednesday_unfilled_journal_0", com.miretra.android.R.layout.wednesday_unfilled_journal);
    sKeys.put("layout/week_day_0", com.miretra.android.R.layout.week_day);
    sKeys.put("layout/weekly_summary_detail_fragment_0", com.miretra.android.R.layout.weekly_summary_detail_fragment);
    sKeys.put("layout/weekly_summary_feed_fragment_0", com.miretra.android.R.layout.weekly_summary_feed_fragment);
    sKeys.put("layout/weekly_summary_image_view_0", com.miretra.android.R.layout.weekly_summary_image_view);
    sKeys.put("layout/weekly_title_0", com.miretra.android.R.layout.weekly_title);
    sKeys.put("layout/welcome_card_view_0", com.miretra.android.R.layout.welcome_card_view);
    sKeys.put("layout/write_your_answer_0", com.miretra.android.R.layout.write_your_answer);
        }
    }
}
