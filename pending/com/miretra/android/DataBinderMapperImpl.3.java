package com.miretra.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding3.ArrowIconBinding;
import app.databinding3.ArrowLabelBinding;
import app.databinding3.BucketsHeaderBinding;
import app.databinding3.ButtonedCardBinding2;
import app.databinding3.ClubTabsBinding;
import app.databinding3.CommentStubsBinding;
import app.databinding3.CommentViewAllBinding;
import app.databinding3.ContactItemBinding;
import app.databinding3.ContentCardBinding2;
import app.databinding3.ConversationItemBinding2;
import app.databinding3.CreateWithAnsweredByBinding3;
import app.databinding3.CtaCardBinding2;
import app.databinding3.DailyInfoCardBinding2;
import app.databinding3.DaysPagerBinding;
import app.databinding3.DetailScreenBinding2;
import app.databinding3.EmptyStateBinding2;
import app.databinding3.FeedbackFinalBinding2;
import app.databinding3.FeedListBinding2;
import app.databinding3.FriendHeaderBinding;
import app.databinding3.FriendHeaderBinding3;
import app.databinding3.FriendshipHeaderBinding5;
import app.databinding3.GroupInfoBinding7;
import app.databinding3.GroupItemBinding4;
import app.databinding3.HomeActionsBinding;
import app.databinding3.HomeBinding;
import app.databinding3.HomeFeedBinding2;
import app.databinding3.ImageTitleBinding;
import app.databinding3.InterestFilterBinding;
import app.databinding3.InviteFriendsBinding;
import app.databinding3.InviteFriendsBinding3;
import app.databinding3.JournalPopupBinding;
import app.databinding3.OtpVerificationBinding;
import app.databinding3.PostWelroToBinding;
import app.databinding3.PrivacyPointsBindingImpl;
import app.databinding3.ProfileBackgroundBinding2;
import app.databinding3.ProfileRelationBinding;
import app.databinding3.QuestionAnswerBinding;
import app.databinding3.RecommendationCardBinding4;
import app.databinding3.RecyclerTitleBinding;
import app.databinding3.RemindFriendsBinding;
import app.databinding3.ResourceItemBinding;
import app.databinding3.RoundedAvatarBinding;
import app.databinding3.SelectorRingBinding;
import app.databinding3.SeeAllBinding3;
import app.databinding3.ShareCardIconBinding;
import app.databinding3.ShareQuoteCardBinding;
import app.databinding3.SimpleContainerBinding;
import app.databinding3.SingleTextBindingImpl;
import app.databinding3.SparkQuoteBinding2;
import app.databinding3.SplashBinding;
import app.databinding3.StoriesBinding;
import app.databinding3.StreakBindingImpl;
import app.databinding3.StringLabelBinding;
import app.databinding3.StringTextBinding;
import app.databinding3.SummaryCardBinding2;
import app.databinding3.SummaryConvoCardBinding2;
import app.databinding3.SummaryEmptyCardBinding2;
import app.databinding3.SummaryPopUpBinding2;
import app.databinding3.SummaryProgressBinding2;
import app.databinding3.TabBadgeBinding;
import app.databinding3.TabBadgeBinding2;
import app.databinding3.TemplateListBinding;
import app.databinding3.TemplateQuoteBinding2;
import app.databinding3.TextOnlyBinding2;
import app.databinding3.TitleBinding;
import app.databinding3.TitledListBinding;
import app.databinding3.UserGuideBinding3;
import app.databinding3.UserImageNameBinding;
import app.databinding3.UserListBinding;
import app.databinding3.ViewPagerBinding;
import app.databinding3.ViewStubsBinding;
import app.databinding3.WeekStatusBinding3;
import app.databinding3.WeeklySummaryBinding4;
import app.databinding3.WelcomeCardBinding2;
import app.databinding3.WordDetailBinding;

/**
 * Maps a numeric layout id and the tag on the inflated root view to the binding class for that
 * layout. Each id is tied to exactly one binding class and one expected tag string, and the two
 * must agree or no binding is built. A binding's class name need not look like its layout name.
 * For example, id 501 pairs self_interest_update with InterestFilterBinding, so the pairing in
 * each case is the only place that links a layout to its class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for layout ids 501..550 after checking the root view's tag.
  private final ViewDataBinding createLayoutBindingsRange1(DataBindingComponent component, View view, int localizedLayoutId,
      Object tag) {
    // No case falls through, because every branch either returns a new binding or throws. An id
    // outside 501..550 matches no case and reaches the null return at the end.
    switch (localizedLayoutId) {
      case 501: {
        // The literal is the receiver of equals, so a null tag compares false instead of throwing
        // NullPointerException and ends in the IllegalArgumentException below. The match is exact
        // and case-sensitive: only "layout/self_interest_update_0" is accepted, and the same name
        // with any other prefix or suffix is rejected.
        if ("layout/self_interest_update_0".equals(tag)) {
          return new InterestFilterBinding(component, view);
        }
        // Thrown when the id is known but the tag does not match, so a view that was not inflated
        // from this id's layout is never wrapped in this binding. String concatenation turns a
        // null tag into the text "null", so building the message cannot fail. All other cases
        // follow the same pattern.
        throw new IllegalArgumentException("The tag for self_interest_update is invalid. Received: " + tag);
      }
      case 502: {
        if ("layout/share_card_list_item_0".equals(tag)) {
          return new ShareCardIconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for share_card_list_item is invalid. Received: " + tag);
      }
      case 503: {
        if ("layout/share_group_prompt_item_0".equals(tag)) {
          return new GroupItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for share_group_prompt_item is invalid. Received: " + tag);
      }
      case 504: {
        if ("layout/share_prompt_bottom_sheet_fragment_0".equals(tag)) {
          return new JournalPopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for share_prompt_bottom_sheet_fragment is invalid. Received: " + tag);
      }
      case 505: {
        if ("layout/share_quote_view_0".equals(tag)) {
          return new ShareQuoteCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for share_quote_view is invalid. Received: " + tag);
      }
      case 506: {
        if ("layout/shareable_weekly_summary_view_0".equals(tag)) {
          return new HomeFeedBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for shareable_weekly_summary_view is invalid. Received: " + tag);
      }
      case 507: {
        if ("layout/show_feedback_confirmation_0".equals(tag)) {
          return new FeedbackFinalBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for show_feedback_confirmation is invalid. Received: " + tag);
      }
      case 508: {
        if ("layout/simple_center_align_texview_0".equals(tag)) {
          // FriendHeaderBinding here and FriendHeaderBinding3 under id 539 are different classes
          // with near-identical names. Each belongs to its own id, and exchanging them would build
          // the wrong binding type for the view.
          return new FriendHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for simple_center_align_texview is invalid. Received: " + tag);
      }
      case 509: {
        if ("layout/single_bucket_item_0".equals(tag)) {
          return new BucketsHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for single_bucket_item is invalid. Received: " + tag);
      }
      case 510: {
        if ("layout/spotlight_hiw_fragment_0".equals(tag)) {
          return new DaysPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for spotlight_hiw_fragment is invalid. Received: " + tag);
      }
      // Worked example: id 511 with tag "layout/streak_layout_0" yields a StreakBindingImpl. Id
      // 511 with a null tag throws "The tag for streak_layout is invalid. Received: null". Id 511
      // with "layout/stub_container_0" also throws, even though that tag is valid for id 512.
      case 511: {
        if ("layout/streak_layout_0".equals(tag)) {
          return new StreakBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for streak_layout is invalid. Received: " + tag);
      }
      case 512: {
        if ("layout/stub_container_0".equals(tag)) {
          return new SimpleContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for stub_container is invalid. Received: " + tag);
      }
      case 513: {
        if ("layout/stub_daily_content_0".equals(tag)) {
          return new CommentStubsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for stub_daily_content is invalid. Received: " + tag);
      }
      case 514: {
        if ("layout/stub_sparks_0".equals(tag)) {
          return new ViewStubsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for stub_sparks is invalid. Received: " + tag);
      }
      case 515: {
        if ("layout/suggest_club_fullscreen_0".equals(tag)) {
          return new EmptyStateBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for suggest_club_fullscreen is invalid. Received: " + tag);
      }
      case 516: {
        if ("layout/summary_blank_gerernal_view_0".equals(tag)) {
          return new ContentCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for summary_blank_gerernal_view is invalid. Received: " + tag);
      }
      case 517: {
        if ("layout/summary_card_view_0".equals(tag)) {
          return new SummaryCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for summary_card_view is invalid. Received: " + tag);
      }
      case 518: {
        if ("layout/summary_convo_card_view_0".equals(tag)) {
          return new SummaryConvoCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for summary_convo_card_view is invalid. Received: " + tag);
      }
      case 519: {
        if ("layout/summary_empty_view_0".equals(tag)) {
          return new SummaryEmptyCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for summary_empty_view is invalid. Received: " + tag);
      }
      case 520: {
        if ("layout/summary_popup_dialog_0".equals(tag)) {
          return new SummaryPopUpBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for summary_popup_dialog is invalid. Received: " + tag);
      }
      case 521: {
        if ("layout/summary_progress_card_view_0".equals(tag)) {
          return new SummaryProgressBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for summary_progress_card_view is invalid. Received: " + tag);
      }
      case 522: {
        if ("layout/summary_web_view_fragment_0".equals(tag)) {
          return new StoriesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for summary_web_view_fragment is invalid. Received: " + tag);
      }
      case 523: {
        if ("layout/super_ambassador_container_0".equals(tag)) {
          return new ClubTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for super_ambassador_container is invalid. Received: " + tag);
      }
      case 524: {
        if ("layout/switch_privacy_bottom_sheet_0".equals(tag)) {
          return new PrivacyPointsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for switch_privacy_bottom_sheet is invalid. Received: " + tag);
      }
      case 525: {
        if ("layout/template_page_layout_0".equals(tag)) {
          return new TemplateListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for template_page_layout is invalid. Received: " + tag);
      }
      case 526: {
        if ("layout/template_quote_layout_0".equals(tag)) {
          return new TemplateQuoteBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for template_quote_layout is invalid. Received: " + tag);
      }
      case 527: {
        if ("layout/templates_comment_layout_0".equals(tag)) {
          return new ViewPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for templates_comment_layout is invalid. Received: " + tag);
      }
      case 528: {
        if ("layout/top_recommendation_item_0".equals(tag)) {
          return new RecommendationCardBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for top_recommendation_item is invalid. Received: " + tag);
      }
      case 529: {
        if ("layout/unblock_friend_request_0".equals(tag)) {
          return new ProfileRelationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for unblock_friend_request is invalid. Received: " + tag);
      }
      case 530: {
        if ("layout/unfilled_question_view_blank_general_0".equals(tag)) {
          return new CreateWithAnsweredByBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for unfilled_question_view_blank_general is invalid. Received: " + tag);
      }
      case 531: {
        if ("layout/update_group_name_photo_view_0".equals(tag)) {
          return new GroupInfoBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for update_group_name_photo_view is invalid. Received: " + tag);
      }
      case 532: {
        if ("layout/user_guide_item_0".equals(tag)) {
          return new UserGuideBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for user_guide_item is invalid. Received: " + tag);
      }
      case 533: {
        if ("layout/user_list_fragment_0".equals(tag)) {
          return new UserListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_list_fragment is invalid. Received: " + tag);
      }
      case 534: {
        if ("layout/verify_otp_fragment_0".equals(tag)) {
          return new OtpVerificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for verify_otp_fragment is invalid. Received: " + tag);
      }
      case 535: {
        if ("layout/view_activity_share_prompt_0".equals(tag)) {
          return new ButtonedCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_activity_share_prompt is invalid. Received: " + tag);
      }
      case 536: {
        if ("layout/view_all_0".equals(tag)) {
          return new CommentViewAllBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_all is invalid. Received: " + tag);
      }
      case 537: {
        if ("layout/view_button_0".equals(tag)) {
          return new SingleTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_button is invalid. Received: " + tag);
      }
      case 538: {
        if ("layout/view_common_title_0".equals(tag)) {
          return new StringTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_common_title is invalid. Received: " + tag);
      }
      case 539: {
        if ("layout/view_con_user_list_header_0".equals(tag)) {
          return new FriendHeaderBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for view_con_user_list_header is invalid. Received: " + tag);
      }
      case 540: {
        if ("layout/view_custom_horizontal_list_0".equals(tag)) {
          return new RecyclerTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_custom_horizontal_list is invalid. Received: " + tag);
      }
      case 541: {
        if ("layout/view_dummy_previous_path_date_0".equals(tag)) {
          return new UserImageNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dummy_previous_path_date is invalid. Received: " + tag);
      }
      case 542: {
        if ("layout/view_friend_response_0".equals(tag)) {
          return new HomeActionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_friend_response is invalid. Received: " + tag);
      }
      case 543: {
        if ("layout/view_group_header_0".equals(tag)) {
          return new FriendshipHeaderBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for view_group_header is invalid. Received: " + tag);
      }
      case 544: {
        if ("layout/view_header_library_packs_adapter_0".equals(tag)) {
          return new ConversationItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_header_library_packs_adapter is invalid. Received: " + tag);
      }
      case 545: {
        if ("layout/view_header_see_all_0".equals(tag)) {
          return new SeeAllBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for view_header_see_all is invalid. Received: " + tag);
      }
      case 546: {
        if ("layout/view_header_string_0".equals(tag)) {
          return new StringLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_header_string is invalid. Received: " + tag);
      }
      case 547: {
        if ("layout/view_invite_friends_card_view_0".equals(tag)) {
          // InviteFriendsBinding here and InviteFriendsBinding3 under id 563 are distinct classes.
          // Keep each bound to its own id and tag.
          return new InviteFriendsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_invite_friends_card_view is invalid. Received: " + tag);
      }
      case 548: {
        if ("layout/view_invite_selected_friends_view_0".equals(tag)) {
          return new ContactItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_invite_selected_friends_view is invalid. Received: " + tag);
      }
      case 549: {
        if ("layout/view_lw_profile_bg_0".equals(tag)) {
          return new ProfileBackgroundBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_lw_profile_bg is invalid. Received: " + tag);
      }
      case 550: {
        if ("layout/view_more_layout_0".equals(tag)) {
          return new ArrowIconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_more_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 501..550. Null here always means the id is not in this range,
    // never a tag mismatch, because a mismatch always throws. The two outcomes therefore stay
    // distinguishable.
    return null;
  }

  // Creates the binding for layout ids 551..575 after checking the root view's tag.
  private final ViewDataBinding createLayoutBindingsRange2(DataBindingComponent component, View view, int localizedLayoutId,
      Object tag) {
    // Same contract as the first range, for 551..575: every case returns or throws, and any other
    // id reaches the null return. A new id must go into the method whose range covers it. An id
    // covered by neither range gets null from both methods, and no error is raised.
    switch (localizedLayoutId) {
      case 551: {
        if ("layout/view_privacy_items_0".equals(tag)) {
          return new ArrowLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_privacy_items is invalid. Received: " + tag);
      }
      case 552: {
        if ("layout/view_resource_container_0".equals(tag)) {
          return new TitledListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_resource_container is invalid. Received: " + tag);
      }
      case 553: {
        if ("layout/view_resource_row_0".equals(tag)) {
          return new ResourceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_resource_row is invalid. Received: " + tag);
      }
      case 554: {
        if ("layout/view_settings_item_0".equals(tag)) {
          return new ImageTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_settings_item is invalid. Received: " + tag);
      }
      case 555: {
        if ("layout/view_shareable_daily_info_card_0".equals(tag)) {
          return new DailyInfoCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shareable_daily_info_card is invalid. Received: " + tag);
      }
      case 556: {
        if ("layout/view_shareable_external_share_card_0".equals(tag)) {
          return new PostWelroToBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shareable_external_share_card is invalid. Received: " + tag);
      }
      case 557: {
        if ("layout/view_shareable_how_it_work_0".equals(tag)) {
          return new DetailScreenBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shareable_how_it_work is invalid. Received: " + tag);
      }
      case 558: {
        if ("layout/view_shareable_lw_watermark_0".equals(tag)) {
          return new SplashBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shareable_lw_watermark is invalid. Received: " + tag);
      }
      case 559: {
        if ("layout/view_shareable_selector_0".equals(tag)) {
          return new SelectorRingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shareable_selector is invalid. Received: " + tag);
      }
      case 560: {
        if ("layout/view_shareable_spark_quote_0".equals(tag)) {
          return new SparkQuoteBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shareable_spark_quote is invalid. Received: " + tag);
      }
      case 561: {
        if ("layout/view_shareable_weekly_summary_card_0".equals(tag)) {
          return new FeedListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shareable_weekly_summary_card is invalid. Received: " + tag);
      }
      case 562: {
        if ("layout/view_sync_contact_card_0".equals(tag)) {
          return new RemindFriendsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sync_contact_card is invalid. Received: " + tag);
      }
      case 563: {
        // Compared with equals, not as a prefix, so this tag and "layout/view_sync_contact_card_0"
        // of id 562 never satisfy each other's case, even though one name extends the other.
        if ("layout/view_sync_contact_card_new_0".equals(tag)) {
          return new InviteFriendsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sync_contact_card_new is invalid. Received: " + tag);
      }
      // Ids 564 and 565 build different classes, TabBadgeBinding and TabBadgeBinding2. Exchanging
      // them would construct the other binding type for the view.
      case 564: {
        if ("layout/view_tab_conversation_0".equals(tag)) {
          return new TabBadgeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tab_conversation is invalid. Received: " + tag);
      }
      case 565: {
        if ("layout/view_tab_friendship_0".equals(tag)) {
          return new TabBadgeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tab_friendship is invalid. Received: " + tag);
      }
      case 566: {
        if ("layout/view_title_0".equals(tag)) {
          return new TextOnlyBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_title is invalid. Received: " + tag);
      }
      case 567: {
        if ("layout/view_update_card_0".equals(tag)) {
          return new CtaCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_update_card is invalid. Received: " + tag);
      }
      case 568: {
        if ("layout/wednesday_unfilled_journal_0".equals(tag)) {
          return new WordDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for wednesday_unfilled_journal is invalid. Received: " + tag);
      }
      case 569: {
        if ("layout/week_day_0".equals(tag)) {
          return new WeekStatusBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for week_day is invalid. Received: " + tag);
      }
      case 570: {
        if ("layout/weekly_summary_detail_fragment_0".equals(tag)) {
          return new HomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for weekly_summary_detail_fragment is invalid. Received: " + tag);
      }
      case 571: {
        if ("layout/weekly_summary_feed_fragment_0".equals(tag)) {
          return new WeeklySummaryBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for weekly_summary_feed_fragment is invalid. Received: " + tag);
      }
      case 572: {
        if ("layout/weekly_summary_image_view_0".equals(tag)) {
          return new RoundedAvatarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for weekly_summary_image_view is invalid. Received: " + tag);
      }
      case 573: {
        if ("layout/weekly_title_0".equals(tag)) {
          return new TitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for weekly_title is invalid. Received: " + tag);
      }
      case 574: {
        if ("layout/welcome_card_view_0".equals(tag)) {
          return new WelcomeCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for welcome_card_view is invalid. Received: " + tag);
      }
      case 575: {
        if ("layout/write_your_answer_0".equals(tag)) {
          return new QuestionAnswerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for write_your_answer is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 551..575. As in the first range, a tag mismatch for an id
    // inside the range has already thrown before this point.
    return null;
  }

}
