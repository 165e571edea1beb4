package com.miretra.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding3.AmbassadorCardBinding3;
import app.databinding3.ActionFilledImageBottomSheetBinding;
import app.databinding3.ActiveListBinding;
import app.databinding3.AnswerTodayPromoCardBinding;
import app.databinding3.CampaignBannerBinding2;
import app.databinding3.CampaignDetailBinding;
import app.databinding3.CategoryInfoBindingImpl;
import app.databinding3.ClubCategoryBinding2;
import app.databinding3.ClubFooterBinding2;
import app.databinding3.ClubHeaderBinding4;
import app.databinding3.ClubItemBinding;
import app.databinding3.CommentItemBinding6;
import app.databinding3.CommonDialogBinding20;
import app.databinding3.CommonDialogBinding4;
import app.databinding3.ConversationHeaderBinding6;
import app.databinding3.ConversationHeaderBinding7;
import app.databinding3.DailyCardBindingImpl;
import app.databinding3.DailyQuestionBinding3;
import app.databinding3.DiscoveryItemBinding2;
import app.databinding3.DiscoveryItemBinding3;
import app.databinding3.DiscoveryItemBinding6;
import app.databinding3.DiscoveryItemBinding8;
import app.databinding3.DiscoveryItemBinding9;
import app.databinding3.EmailSubmitBinding;
import app.databinding3.FriendsHeaderBinding;
import app.databinding3.FriendsListBinding;
import app.databinding3.FutureCardBinding2;
import app.databinding3.HighlightCardBinding;
import app.databinding3.HomeToolbarBinding;
import app.databinding3.InvitedUsersItemBinding;
import app.databinding3.JoinedClubsHeaderBinding3;
import app.databinding3.JournalCardBinding;
import app.databinding3.JournalEntryBinding;
import app.databinding3.JournalStartBinding;
import app.databinding3.LockedClubBinding;
import app.databinding3.LogoutDialogBinding2;
import app.databinding3.MyTabBinding;
import app.databinding3.NewConvoItemBinding7;
import app.databinding3.PhotoViewBinding;
import app.databinding3.PositiveNegativeSheetBinding;
import app.databinding3.PostJournalPopupBinding;
import app.databinding3.QuestionBinding;
import app.databinding3.RecyclerBinding2;
import app.databinding3.ReplyItemBindingImpl;
import app.databinding3.ShareQuestionBinding;
import app.databinding3.StatsRowBinding2;
import app.databinding3.StreakBadgeBinding4;
import app.databinding3.SuggestConversationBinding2;
import app.databinding3.UserListBinding3;
import app.databinding3.WelcomeInfoBindingImpl;

/**
 * Binding lookup for this app's layouts. Bindings are chosen per call from the layout id and the
 * view tag, and the only state kept is the static layoutIds table built at class load.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The 575 only presizes the array to avoid regrowth during static setup. SparseIntArray grows
   * past it, so adding entries beyond that count still works.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(575);

  static {
    // populateLayoutIds runs before initLayoutIds. Keep this order if either one reads what the
    // other has put into layoutIds.
    populateLayoutIds();
    initLayoutIds();
  }

  /**
   * Maps a layoutId and the root view's tag to one binding instance. Both must agree: layoutId 1
   * with tag "layout/accepted_invite_item_0" yields an InvitedUsersItemBinding, but layoutId 1
   * with "layout/accepted_invite_item_1" or any other tag throws. A layoutId with no case returns
   * null rather than throwing.
   */
  private final ViewDataBinding createBindingForLayout(DataBindingComponent bindingComponent,
      View view, int layoutId, Object tag) {
    // Every case either returns or throws, so no case falls through into the next. Each braced
    // block keeps its branch self-contained. Adding a case without a return or throw would
    // silently run the following layout's check.
    switch (layoutId) {
      // Each case pairs one layout tag with one binding class. The class names do not follow the
      // layout names, and some classes with similar names sit on unrelated layouts. Read the
      // pairing from this switch rather than inferring it from either name.
      case 1: {
        // The literal is the receiver of equals, so a null tag compares false instead of throwing
        // a NullPointerException, and control falls through to the IllegalArgumentException below
        // with "Received: null".
        if ("layout/accepted_invite_item_0".equals(tag)) {
          return new InvitedUsersItemBinding(bindingComponent, view);
        }
        // The message drops the "layout/" prefix and the "_0" suffix from the expected tag and
        // appends the tag actually received, so a mismatched or missing tag can be seen in the
        // exception text.
        throw new IllegalArgumentException("The tag for accepted_invite_item is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/accepted_invite_list_fragment_0".equals(tag)) {
          return new UserListBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for accepted_invite_list_fragment is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/account_delete_final_confirmation_0".equals(tag)) {
          return new LogoutDialogBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for account_delete_final_confirmation is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/account_delete_q_bottom_sheet_0".equals(tag)) {
          return new CommonDialogBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for account_delete_q_bottom_sheet is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/action_filled_image_bottom_sheet_0".equals(tag)) {
          return new ActionFilledImageBottomSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for action_filled_image_bottom_sheet is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/active_conversation_container_0".equals(tag)) {
          return new ActiveListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for active_conversation_container is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/active_conversation_header_0".equals(tag)) {
          return new ConversationHeaderBinding6(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for active_conversation_header is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/active_conversation_item_0".equals(tag)) {
          return new ConversationHeaderBinding7(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for active_conversation_item is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_container_toolbar_0".equals(tag)) {
          return new HomeToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_container_toolbar is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_home_new_0".equals(tag)) {
          return new HighlightCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_new is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_photo_detail_0".equals(tag)) {
          return new PhotoViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_detail is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/ambassador_card_view_0".equals(tag)) {
          return new AmbassadorCardBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ambassador_card_view is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/ambassador_dialog_bottom_sheet_0".equals(tag)) {
          return new CommonDialogBinding20(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ambassador_dialog_bottom_sheet is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/ambassador_only_club_0".equals(tag)) {
          return new LockedClubBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ambassador_only_club is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/answer_layout_0".equals(tag)) {
          return new ReplyItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for answer_layout is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/answer_list_layout_0".equals(tag)) {
          return new RecyclerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for answer_list_layout is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/answer_reaction_0".equals(tag)) {
          return new CommentItemBinding6(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for answer_reaction is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/answer_today_promo_card_layout_0".equals(tag)) {
          return new AnswerTodayPromoCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for answer_today_promo_card_layout is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/app_coming_soon_view_0".equals(tag)) {
          return new EmailSubmitBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for app_coming_soon_view is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/app_drawer_bottom_sheet_fragment_0".equals(tag)) {
          return new PostJournalPopupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for app_drawer_bottom_sheet_fragment is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/ask_question_bottom_sheet_0".equals(tag)) {
          return new QuestionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ask_question_bottom_sheet is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/ask_your_question_sheet_0".equals(tag)) {
          return new ShareQuestionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ask_your_question_sheet is invalid. Received: " + tag);
      }
      case 23: {
        // The tag must match this spelling exactly, because the comparison is plain string
        // equality with no normalisation.
        if ("layout/blank_gerernal_view_future_day_0".equals(tag)) {
          return new FutureCardBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for blank_gerernal_view_future_day is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/blank_gerernal_view_lw_three_0".equals(tag)) {
          return new DailyCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for blank_gerernal_view_lw_three is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/blank_gerernal_view_lw_three_old_0".equals(tag)) {
          return new DailyQuestionBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for blank_gerernal_view_lw_three_old is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/bottom_card_view_0".equals(tag)) {
          return new SuggestConversationBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_card_view is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/bottom_emoji_detail_layout_0".equals(tag)) {
          return new FriendsListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_emoji_detail_layout is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/bottom_list_dialog_0".equals(tag)) {
          return new StatsRowBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_list_dialog is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/bottom_sheet_positive_negative_0".equals(tag)) {
          return new PositiveNegativeSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_positive_negative is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/bottom_sheet_streak_reminder_0".equals(tag)) {
          return new StreakBadgeBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_streak_reminder is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/bottom_sheet_three_o_welcome_0".equals(tag)) {
          return new WelcomeInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_three_o_welcome is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/bucket_check_in_card_view_0".equals(tag)) {
          return new JournalEntryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bucket_check_in_card_view is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/bucket_feed_fragment_0".equals(tag)) {
          return new MyTabBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bucket_feed_fragment is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/bucket_monday_filled_journal_0".equals(tag)) {
          return new JournalCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bucket_monday_filled_journal is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/bucket_unfilled_card_view_0".equals(tag)) {
          return new JournalStartBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bucket_unfilled_card_view is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/campaign_banner_layout_0".equals(tag)) {
          return new CampaignBannerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for campaign_banner_layout is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/campaign_details_layout_0".equals(tag)) {
          return new CampaignDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for campaign_details_layout is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/card_title_adapter_0".equals(tag)) {
          return new FriendsHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_title_adapter is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/categories_list_item_0".equals(tag)) {
          return new NewConvoItemBinding7(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for categories_list_item is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/category_clubs_list_bttom_sheet_dialog_0".equals(tag)) {
          return new DiscoveryItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for category_clubs_list_bttom_sheet_dialog is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/club_carousel_item_0".equals(tag)) {
          return new ClubCategoryBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for club_carousel_item is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/club_categories_item_0".equals(tag)) {
          return new DiscoveryItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for club_categories_item is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/club_category_carousel_item_0".equals(tag)) {
          return new ClubItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for club_category_carousel_item is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/club_category_header_0".equals(tag)) {
          return new CategoryInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for club_category_header is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/club_circular_header_item_0".equals(tag)) {
          return new JoinedClubsHeaderBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for club_circular_header_item is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/club_day_feed_header_layout_0".equals(tag)) {
          return new ClubHeaderBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for club_day_feed_header_layout is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/club_detail_empty_posts_card_view_0".equals(tag)) {
          return new ClubFooterBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for club_detail_empty_posts_card_view is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/club_discovery_item_0".equals(tag)) {
          return new DiscoveryItemBinding6(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for club_discovery_item is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/club_featured_item_0".equals(tag)) {
          return new DiscoveryItemBinding8(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for club_featured_item is invalid. Received: " + tag);
      }
      case 50: {
        if ("layout/club_featured_new_item_0".equals(tag)) {
          return new DiscoveryItemBinding9(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for club_featured_new_item is invalid. Received: " + tag);
      }
    }
    // Reached only for a layoutId with no case below, such as 0, a negative number or 51 and
    // above. Callers get null here, while a known id with a bad tag throws, so the two failures
    // look different to callers.
    return null;
  }

}
