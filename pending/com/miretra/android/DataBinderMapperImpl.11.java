package com.miretra.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding3.CommentItemBindingImpl;
import app.databinding3.CommentItemBinding11;
import app.databinding3.ComplimentBindingImpl;
import app.databinding3.ContactBinding;
import app.databinding3.ConversationHeaderBinding4;
import app.databinding3.ConversationHeaderBinding9;
import app.databinding3.ConversationSelectContactHeaderBinding;
import app.databinding3.ConvoTextBinding;
import app.databinding3.CreateWithAnsweredByBinding;
import app.databinding3.CtaBinding;
import app.databinding3.DaysTabsBindingImpl;
import app.databinding3.DeleteOptionBinding2;
import app.databinding3.DialogBinding;
import app.databinding3.FeedItemBinding;
import app.databinding3.FilledContentBinding2;
import app.databinding3.FriendHeaderBinding2;
import app.databinding3.FriendListCardBinding;
import app.databinding3.FriendshipHeaderBinding3;
import app.databinding3.FriendsSearchBinding;
import app.databinding3.HeaderListBinding2;
import app.databinding3.InterestSheetBinding;
import app.databinding3.InviteCardBinding;
import app.databinding3.InviteReminderBinding;
import app.databinding3.InvitedUserBinding;
import app.databinding3.LibraryBannerBindingImpl;
import app.databinding3.LocationBindingImpl;
import app.databinding3.LoveMatchBannerBinding;
import app.databinding3.MomentCardBinding;
import app.databinding3.PackReviewBinding2;
import app.databinding3.PlainTextBinding2;
import app.databinding3.PlainTextBinding5;
import app.databinding3.PostCommentBinding9;
import app.databinding3.ProfileEditBinding;
import app.databinding3.PromoCardBinding2;
import app.databinding3.RecommendationTitleBinding;
import app.databinding3.RecommendationsLockedBinding;
import app.databinding3.RemindToFillPromptBinding;
import app.databinding3.SamplePathBindingImpl;
import app.databinding3.SampleResponseItemBinding;
import app.databinding3.SeeAllBinding;
import app.databinding3.StartButtonBinding;
import app.databinding3.SubSectionBinding2;
import app.databinding3.SubSectionBinding3;
import app.databinding3.SubtitleBinding;
import app.databinding3.SummaryProgressCardBinding;
import app.databinding3.TitleTextBinding2;
import app.databinding3.UserGuideBinding4;
import app.databinding3.UserListBinding4;
import app.databinding3.UserListBinding8;
import app.databinding3.WeeklyThemeBinding;

/**
 * Data binding mapper that turns a layout id plus the inflated root view into its generated
 * ViewDataBinding. It relies on the root view's tag to confirm that the view really came from the
 * expected layout before constructing the binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Creates the binding for layout ids 451..500 after checking the root view's tag.
  private final ViewDataBinding createLayoutBinding4(DataBindingComponent bindingComponent,
      View view, int layoutId, Object tag) {
    // Each case pairs one layout id with one tag string and one binding class. The three have to
    // change together. If an id is renumbered but its tag string is left alone, or the reverse,
    // every view built for that layout lands in the wrong case and throws. Ids are contiguous from
    // 451 to 500, one case each, with no shared branches.
    switch (layoutId) {
      case 451: {
        // The check is called on the literal, not on tag, so a null tag simply fails the match and
        // reaches the throw below instead of raising a NullPointerException. The match is exact
        // and case-sensitive, and only the "_0" form of each name is accepted. A root tag with any
        // other suffix for the same layout throws too.
        if ("layout/packs_item_single_row_layout_0".equals(tag)) {
          return new SubSectionBinding2(bindingComponent, view);
        }
        // The message carries the received tag, so a mismatch shows which tag the view actually
        // had. With a null tag the text ends in "null". Every case follows the same shape: one
        // accepted tag, one binding class, otherwise this exception.
        throw new IllegalArgumentException("The tag for packs_item_single_row_layout is invalid. Received: " + tag);
      }
      case 452: {
        if ("layout/packs_library_banner_layout_0".equals(tag)) {
          return new LibraryBannerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for packs_library_banner_layout is invalid. Received: " + tag);
      }
      case 453: {
        if ("layout/packs_library_header_item_0".equals(tag)) {
          return new SubSectionBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for packs_library_header_item is invalid. Received: " + tag);
      }
      case 454: {
        if ("layout/past_conversation_shimmer_0".equals(tag)) {
          return new ConversationHeaderBinding9(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for past_conversation_shimmer is invalid. Received: " + tag);
      }
      case 455: {
        if ("layout/pending_invite_item_0".equals(tag)) {
          return new InvitedUserBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pending_invite_item is invalid. Received: " + tag);
      }
      case 456: {
        if ("layout/pending_invite_list_fragment_0".equals(tag)) {
          return new UserListBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pending_invite_list_fragment is invalid. Received: " + tag);
      }
      case 457: {
        if ("layout/plain_layout_0".equals(tag)) {
          return new PlainTextBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for plain_layout is invalid. Received: " + tag);
      }
      case 458: {
        if ("layout/plain_new_layout_0".equals(tag)) {
          return new ConvoTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for plain_new_layout is invalid. Received: " + tag);
      }
      case 459: {
        if ("layout/preview_container_layout_0".equals(tag)) {
          return new DaysTabsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for preview_container_layout is invalid. Received: " + tag);
      }
      case 460: {
        if ("layout/previous_path_date_item_0".equals(tag)) {
          return new WeeklyThemeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for previous_path_date_item is invalid. Received: " + tag);
      }
      case 461: {
        if ("layout/previous_path_header_0".equals(tag)) {
          return new TitleTextBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for previous_path_header is invalid. Received: " + tag);
      }
      case 462: {
        if ("layout/profile_banner_detail_0".equals(tag)) {
          return new ProfileEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profile_banner_detail is invalid. Received: " + tag);
      }
      case 463: {
        if ("layout/profile_info_tag_ambassador_0".equals(tag)) {
          return new CtaBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profile_info_tag_ambassador is invalid. Received: " + tag);
      }
      case 464: {
        if ("layout/profile_info_tag_location_0".equals(tag)) {
          return new LocationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profile_info_tag_location is invalid. Received: " + tag);
      }
      case 465: {
        if ("layout/profile_invite_card_view_0".equals(tag)) {
          return new InviteCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profile_invite_card_view is invalid. Received: " + tag);
      }
      case 466: {
        if ("layout/profile_summary_progress_card_view_0".equals(tag)) {
          return new SummaryProgressCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profile_summary_progress_card_view is invalid. Received: " + tag);
      }
      case 467: {
        if ("layout/profile_user_guide_container_0".equals(tag)) {
          return new UserGuideBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profile_user_guide_container is invalid. Received: " + tag);
      }
      case 468: {
        if ("layout/promo_card_view_0".equals(tag)) {
          return new PromoCardBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for promo_card_view is invalid. Received: " + tag);
      }
      case 469: {
        if ("layout/publicly_share_item_view_0".equals(tag)) {
          return new MomentCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for publicly_share_item_view is invalid. Received: " + tag);
      }
      case 470: {
        if ("layout/question_shareable_layout_0".equals(tag)) {
          return new FilledContentBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for question_shareable_layout is invalid. Received: " + tag);
      }
      case 471: {
        if ("layout/reaction_view_new_0".equals(tag)) {
          return new PostCommentBinding9(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for reaction_view_new is invalid. Received: " + tag);
      }
      case 472: {
        if ("layout/received_compliment_view_0".equals(tag)) {
          return new ComplimentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for received_compliment_view is invalid. Received: " + tag);
      }
      case 473: {
        if ("layout/recomm_locked_state_layout_0".equals(tag)) {
          return new RecommendationsLockedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recomm_locked_state_layout is invalid. Received: " + tag);
      }
      case 474: {
        if ("layout/recommendation_match_card_small_0".equals(tag)) {
          return new LoveMatchBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recommendation_match_card_small is invalid. Received: " + tag);
      }
      case 475: {
        if ("layout/recommendation_posts_header_0".equals(tag)) {
          return new RecommendationTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recommendation_posts_header is invalid. Received: " + tag);
      }
      case 476: {
        if ("layout/remind_followers_layout_0".equals(tag)) {
          return new PlainTextBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for remind_followers_layout is invalid. Received: " + tag);
      }
      case 477: {
        if ("layout/remind_to_fill_prompt_0".equals(tag)) {
          return new RemindToFillPromptBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for remind_to_fill_prompt is invalid. Received: " + tag);
      }
      case 478: {
        if ("layout/remind_user_list_fragment_0".equals(tag)) {
          return new UserListBinding8(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for remind_user_list_fragment is invalid. Received: " + tag);
      }
      case 479: {
        if ("layout/remind_vertical_list_layout_0".equals(tag)) {
          return new FriendListCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for remind_vertical_list_layout is invalid. Received: " + tag);
      }
      case 480: {
        if ("layout/reminder_alarm_card_view_0".equals(tag)) {
          return new InviteReminderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for reminder_alarm_card_view is invalid. Received: " + tag);
      }
      case 481: {
        if ("layout/reminder_bottem_sheet_fragment_0".equals(tag)) {
          return new DialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for reminder_bottem_sheet_fragment is invalid. Received: " + tag);
      }
      case 482: {
        if ("layout/reply_view_0".equals(tag)) {
          return new CommentItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for reply_view is invalid. Received: " + tag);
      }
      case 483: {
        if ("layout/resource_detail_fragment_0".equals(tag)) {
          return new StartButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for resource_detail_fragment is invalid. Received: " + tag);
      }
      case 484: {
        if ("layout/review_header_0".equals(tag)) {
          return new ConversationHeaderBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for review_header is invalid. Received: " + tag);
      }
      case 485: {
        if ("layout/review_item_0".equals(tag)) {
          return new PackReviewBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for review_item is invalid. Received: " + tag);
      }
      case 486: {
        if ("layout/row_item_delete_questions_0".equals(tag)) {
          return new DeleteOptionBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_item_delete_questions is invalid. Received: " + tag);
      }
      case 487: {
        if ("layout/row_user_selectable_0".equals(tag)) {
          return new ContactBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_user_selectable is invalid. Received: " + tag);
      }
      case 488: {
        if ("layout/rv_conversation_item_list_0".equals(tag)) {
          return new HeaderListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rv_conversation_item_list is invalid. Received: " + tag);
      }
      case 489: {
        if ("layout/sample_blank_general_view_0".equals(tag)) {
          return new CreateWithAnsweredByBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sample_blank_general_view is invalid. Received: " + tag);
      }
      case 490: {
        if ("layout/sample_journal_filled_view_0".equals(tag)) {
          return new FeedItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sample_journal_filled_view is invalid. Received: " + tag);
      }
      case 491: {
        if ("layout/sample_path_fragment_0".equals(tag)) {
          return new SamplePathBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sample_path_fragment is invalid. Received: " + tag);
      }
      case 492: {
        if ("layout/sample_reaction_row_0".equals(tag)) {
          return new CommentItemBinding11(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sample_reaction_row is invalid. Received: " + tag);
      }
      case 493: {
        if ("layout/sample_spark_row_0".equals(tag)) {
          return new SampleResponseItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sample_spark_row is invalid. Received: " + tag);
      }
      case 494: {
        if ("layout/samples_header_0".equals(tag)) {
          return new SubtitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for samples_header is invalid. Received: " + tag);
      }
      case 495: {
        if ("layout/search_friend_view_row_new_0".equals(tag)) {
          return new FriendHeaderBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_friend_view_row_new is invalid. Received: " + tag);
      }
      case 496: {
        if ("layout/search_friends_view_new_0".equals(tag)) {
          return new FriendsSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_friends_view_new is invalid. Received: " + tag);
      }
      case 497: {
        if ("layout/search_header_view_0".equals(tag)) {
          return new FriendshipHeaderBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_header_view is invalid. Received: " + tag);
      }
      case 498: {
        if ("layout/see_all_conversation_item_0".equals(tag)) {
          return new SeeAllBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for see_all_conversation_item is invalid. Received: " + tag);
      }
      case 499: {
        if ("layout/select_user_fragment_0".equals(tag)) {
          return new ConversationSelectContactHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for select_user_fragment is invalid. Received: " + tag);
      }
      case 500: {
        if ("layout/self_interest_detail_bottom_sheet_0".equals(tag)) {
          return new InterestSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for self_interest_detail_bottom_sheet is invalid. Received: " + tag);
      }
    }
    // Any id outside 451..500 falls through the switch and gets null here rather than an
    // exception. A null result therefore means "not handled by this method", while a handled id
    // with a wrong tag never returns null.
    return null;
  }

}
