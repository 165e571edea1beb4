package com.miretra.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding3.ProfileSharedBinding2;
import app.databinding3.ProfileHeaderBinding8;
import app.databinding3.ProfileStreakBinding;
import app.databinding3.ProfileStreakBinding2;
import app.databinding3.ProfileStreakBindingImpl;
import app.databinding3.ProfileStreakBinding4;
import app.databinding3.StreakBatchProfileNewBindingImpl;
import app.databinding3.JournalPostBinding;
import app.databinding3.WeeklySummaryBinding2;
import app.databinding3.WeeklyTitleBinding2;
import app.databinding3.ItemDetailsBinding;
import app.databinding3.ArrowRowBinding;
import app.databinding3.DaysPagerBindingImpl;
import app.databinding3.CommonDialogBinding18;
import app.databinding3.RecyclerBinding5;
import app.databinding3.RelationshipCardBinding;
import app.databinding3.WeekStatusBinding2;
import app.databinding3.LockDayEmptyStateBinding;
import app.databinding3.PhoneLoginBinding;
import app.databinding3.ProfileFragmentBindingImpl;
import app.databinding3.MeetNewFriendCardBinding;
import app.databinding3.MemberInfoBinding2;
import app.databinding3.PlainTextCardBinding;
import app.databinding3.MomentsJournalBinding4;
import app.databinding3.MomentsListBinding4;
import app.databinding3.CoachMarkBindingImpl;
import app.databinding3.PersonalStoryBinding;
import app.databinding3.ClubFeedFragmentBinding;
import app.databinding3.ClubsListBinding;
import app.databinding3.UserListBinding2;
import app.databinding3.NewConvoCategoryDetailBinding;
import app.databinding3.PacksHeaderBinding;
import app.databinding3.RecyclerViewBinding2;
import app.databinding3.UserListBinding6;
import app.databinding3.ConvoItemBinding;
import app.databinding3.ConvoBannerBinding;
import app.databinding3.NewConvoFeedBinding;
import app.databinding3.ConvoItemBinding3;
import app.databinding3.NewConvoItemBindingImpl;
import app.databinding3.SearchEmptyStateBinding;
import app.databinding3.ObCheckListItemBinding;
import app.databinding3.OnboardingInterestsBinding;
import app.databinding3.ChecklistProgressBinding;
import app.databinding3.CreatePathBinding;
import app.databinding3.SampleResponseBinding;
import app.databinding3.RecommendationCardBinding2;
import app.databinding3.FollowPromptBinding;
import app.databinding3.LoveMatchBinding;
import app.databinding3.ActiveConvoBinding;
import app.databinding3.SubSectionCardBinding;

/**
 * Maps layout ids to binding instances for one contiguous block of ids, 401 through 450. Each id
 * is paired with exactly one expected view tag and one binding class, and that pairing exists only
 * in the switch below. A new layout needs its id, tag string and class added together, or the
 * lookup will either miss it or reject the view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Builds the binding for the view whose layout id is id. The tag argument must equal the exact
   * string listed for that id, including the "layout/" prefix and the "_0" suffix. There are three
   * outcomes: a new binding when id and tag agree, an IllegalArgumentException when the id is
   * known but the tag differs, and null when the id is outside 401–450.
   */
  private final ViewDataBinding createLayoutBinding3(DataBindingComponent bindingComponent, View view, int id, Object tag) {
    // Every case block ends in either a return or a throw, so control never falls through into the
    // next case and never reaches the final return for a known id. The braces around each case
    // keep its scope separate from the others.
    switch(id) {
        // Each case has the same shape: compare the tag, construct the binding, otherwise throw.
        // For example, id 401 accepts only "layout/layout_sample_profile_24dp_with_white_strock_0"
        // and yields ProfileSharedBinding2. Passing "layout/layout_share_card_profile_0" with id
        // 401 throws, even though that tag is accepted under id 402.
        case 401:  {
          // The literal is on the left so a null tag compares as false instead of throwing
          // NullPointerException. A view with no tag therefore ends in the
          // IllegalArgumentException below, whose message then reads "Received: null".
          if ("layout/layout_sample_profile_24dp_with_white_strock_0".equals(tag)) {
            return new ProfileSharedBinding2(bindingComponent, view);
          }
          // Throwing here, rather than returning null, separates a view tagged for a different
          // layout from an id this method does not handle at all. The message names the layout
          // without its "layout/" prefix and "_0" suffix and appends the tag actually received, so
          // the mismatch can be read straight from the log.
          throw new IllegalArgumentException("The tag for layout_sample_profile_24dp_with_white_strock is invalid. Received: " + tag);
        }
        case 402:  {
          if ("layout/layout_share_card_profile_0".equals(tag)) {
            return new ProfileHeaderBinding8(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_card_profile is invalid. Received: " + tag);
        }
        case 403:  {
          if ("layout/layout_streak_batch_extra_small_0".equals(tag)) {
            return new ProfileStreakBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_streak_batch_extra_small is invalid. Received: " + tag);
        }
        case 404:  {
          if ("layout/layout_streak_batch_profile_0".equals(tag)) {
            return new ProfileStreakBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_streak_batch_profile is invalid. Received: " + tag);
        }
        case 405:  {
          if ("layout/layout_streak_batch_profile_new_0".equals(tag)) {
            return new ProfileStreakBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_streak_batch_profile_new is invalid. Received: " + tag);
        }
        case 406:  {
          if ("layout/layout_streak_batch_small_0".equals(tag)) {
            return new ProfileStreakBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_streak_batch_small is invalid. Received: " + tag);
        }
        case 407:  {
          if ("layout/layout_streak_batch_small_new_0".equals(tag)) {
            return new StreakBatchProfileNewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_streak_batch_small_new is invalid. Received: " + tag);
        }
        case 408:  {
          if ("layout/layout_top_post_0".equals(tag)) {
            return new JournalPostBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_top_post is invalid. Received: " + tag);
        }
        case 409:  {
          if ("layout/layout_weekly_summary_card_0".equals(tag)) {
            return new WeeklySummaryBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_weekly_summary_card is invalid. Received: " + tag);
        }
        case 410:  {
          if ("layout/layout_weekly_title_card_0".equals(tag)) {
            return new WeeklyTitleBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_weekly_title_card is invalid. Received: " + tag);
        }
        case 411:  {
          if ("layout/learn_more_details_layout_0".equals(tag)) {
            return new ItemDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for learn_more_details_layout is invalid. Received: " + tag);
        }
        case 412:  {
          if ("layout/learn_more_items_adapter_0".equals(tag)) {
            return new ArrowRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for learn_more_items_adapter is invalid. Received: " + tag);
        }
        case 413:  {
          if ("layout/letter_container_layout_0".equals(tag)) {
            return new DaysPagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for letter_container_layout is invalid. Received: " + tag);
        }
        case 414:  {
          if ("layout/letter_share_bottom_fragment_0".equals(tag)) {
            return new CommonDialogBinding18(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for letter_share_bottom_fragment is invalid. Received: " + tag);
        }
        case 415:  {
          if ("layout/library_hor_rv_0".equals(tag)) {
            return new RecyclerBinding5(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for library_hor_rv is invalid. Received: " + tag);
        }
        case 416:  {
          if ("layout/listening_bottom_sheet_0".equals(tag)) {
            return new RelationshipCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for listening_bottom_sheet is invalid. Received: " + tag);
        }
        case 417:  {
          if ("layout/loading_tab_0".equals(tag)) {
            return new WeekStatusBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for loading_tab is invalid. Received: " + tag);
        }
        case 418:  {
          if ("layout/lock_daily_feed_card_view_0".equals(tag)) {
            return new LockDayEmptyStateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lock_daily_feed_card_view is invalid. Received: " + tag);
        }
        case 419:  {
          if ("layout/login_fragment_0".equals(tag)) {
            return new PhoneLoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
        }
        case 420:  {
          if ("layout/me_tab_layout_0".equals(tag)) {
            return new ProfileFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for me_tab_layout is invalid. Received: " + tag);
        }
        case 421:  {
          if ("layout/meet_new_friend_feed_card_layout_0".equals(tag)) {
            return new MeetNewFriendCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for meet_new_friend_feed_card_layout is invalid. Received: " + tag);
        }
        case 422:  {
          if ("layout/member_info_layout_0".equals(tag)) {
            return new MemberInfoBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for member_info_layout is invalid. Received: " + tag);
        }
        case 423:  {
          if ("layout/moments_card_view_0".equals(tag)) {
            return new PlainTextCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for moments_card_view is invalid. Received: " + tag);
        }
        case 424:  {
          if ("layout/moments_general_view_0".equals(tag)) {
            return new MomentsJournalBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for moments_general_view is invalid. Received: " + tag);
        }
        case 425:  {
          if ("layout/moments_list_bottom_dialog_0".equals(tag)) {
            return new MomentsListBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for moments_list_bottom_dialog is invalid. Received: " + tag);
        }
        case 426:  {
          if ("layout/moments_welcome_card_view_0".equals(tag)) {
            return new CoachMarkBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for moments_welcome_card_view is invalid. Received: " + tag);
        }
        case 427:  {
          if ("layout/monday_filled_journal_0".equals(tag)) {
            return new PersonalStoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for monday_filled_journal is invalid. Received: " + tag);
        }
        case 428:  {
          if ("layout/my_club_feed_fragment_0".equals(tag)) {
            return new ClubFeedFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for my_club_feed_fragment is invalid. Received: " + tag);
        }
        case 429:  {
          if ("layout/new_club_discovery_fragment_0".equals(tag)) {
            return new ClubsListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_club_discovery_fragment is invalid. Received: " + tag);
        }
        case 430:  {
          if ("layout/new_convo_category_detail_fragment_0".equals(tag)) {
            return new UserListBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_convo_category_detail_fragment is invalid. Received: " + tag);
        }
        case 431:  {
          if ("layout/new_convo_category_detail_header_adapter_0".equals(tag)) {
            return new PacksHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_convo_category_detail_header_adapter is invalid. Received: " + tag);
        }
        case 432:  {
          if ("layout/new_convo_category_detail_rv_0".equals(tag)) {
            return new RecyclerViewBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_convo_category_detail_rv is invalid. Received: " + tag);
        }
        case 433:  {
          if ("layout/new_convo_category_item_header_adapter_0".equals(tag)) {
            return new NewConvoCategoryDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_convo_category_item_header_adapter is invalid. Received: " + tag);
        }
        case 434:  {
          if ("layout/new_convo_collections_detail_fragment_0".equals(tag)) {
            return new UserListBinding6(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_convo_collections_detail_fragment is invalid. Received: " + tag);
        }
        case 435:  {
          if ("layout/new_convo_medium_pack_list_item_0".equals(tag)) {
            return new ConvoItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_convo_medium_pack_list_item is invalid. Received: " + tag);
        }
        case 436:  {
          if ("layout/new_convo_one_span_list_item_0".equals(tag)) {
            return new ConvoBannerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_convo_one_span_list_item is invalid. Received: " + tag);
        }
        case 437:  {
          if ("layout/new_convo_packs_header_adapter_0".equals(tag)) {
            return new NewConvoFeedBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_convo_packs_header_adapter is invalid. Received: " + tag);
        }
        case 438:  {
          if ("layout/new_convo_small_pack_list_item_0".equals(tag)) {
            return new ConvoItemBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_convo_small_pack_list_item is invalid. Received: " + tag);
        }
        case 439:  {
          if ("layout/new_convo_two_span_list_item_0".equals(tag)) {
            return new NewConvoItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_convo_two_span_list_item is invalid. Received: " + tag);
        }
        case 440:  {
          if ("layout/no_result_found_view_0".equals(tag)) {
            return new SearchEmptyStateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for no_result_found_view is invalid. Received: " + tag);
        }
        case 441:  {
          if ("layout/ob_checklist_item_view_0".equals(tag)) {
            return new ObCheckListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ob_checklist_item_view is invalid. Received: " + tag);
        }
        case 442:  {
          if ("layout/ob_interest_suggestion_0".equals(tag)) {
            return new OnboardingInterestsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ob_interest_suggestion is invalid. Received: " + tag);
        }
        case 443:  {
          if ("layout/ob_progress_view_0".equals(tag)) {
            return new ChecklistProgressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ob_progress_view is invalid. Received: " + tag);
        }
        case 444:  {
          if ("layout/offline_question_journal_0".equals(tag)) {
            return new CreatePathBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for offline_question_journal is invalid. Received: " + tag);
        }
        case 445:  {
          if ("layout/on_boarding_sample_spark_row_0".equals(tag)) {
            return new SampleResponseBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for on_boarding_sample_spark_row is invalid. Received: " + tag);
        }
        case 446:  {
          if ("layout/other_recommendations_item_0".equals(tag)) {
            return new RecommendationCardBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for other_recommendations_item is invalid. Received: " + tag);
        }
        case 447:  {
          if ("layout/other_user_interest_bottom_sheet_0".equals(tag)) {
            return new FollowPromptBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for other_user_interest_bottom_sheet is invalid. Received: " + tag);
        }
        case 448:  {
          if ("layout/other_user_mutual_interest_bottom_sheet_0".equals(tag)) {
            return new LoveMatchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for other_user_mutual_interest_bottom_sheet is invalid. Received: " + tag);
        }
        case 449:  {
          if ("layout/pack_active_convo_layout_0".equals(tag)) {
            return new ActiveConvoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pack_active_convo_layout is invalid. Received: " + tag);
        }
        // Highest id handled here; any id above 450, like any id below 401, skips every case and
        // reaches the null return.
        case 450:  {
          if ("layout/packs_item_row_layout_0".equals(tag)) {
            return new SubSectionCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for packs_item_row_layout is invalid. Received: " + tag);
        }
    }
    // Reached only for ids outside the cases above. An unknown id is reported as null rather than
    // as an exception, so a caller must check for null before using the result.
    return null;
  }

}
