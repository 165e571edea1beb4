package com.miretra.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding3.FillPathBlankBinding;
import app.databinding3.PostShareBinding;
import app.databinding3.AnsweredCardBinding;
import app.databinding3.CheckmarkItemBinding;
import app.databinding3.EmptyStateBinding;
import app.databinding3.DayBackgroundBinding;
import app.databinding3.JournalEntryDetailBinding;
import app.databinding3.ContactLinkAltBinding;
import app.databinding3.UndoGratitudeBinding;
import app.databinding3.DorbeDorItemBinding2;
import app.databinding3.WelroToBinding;
import app.databinding3.GroupItemBinding2;
import app.databinding3.PrivateAccountBinding;
import app.databinding3.ProfileOptionsBinding;
import app.databinding3.ShareCardBinding;
import app.databinding3.ConnectionItemBinding;
import app.databinding3.DailyQuestionBinding2;
import app.databinding3.CameraIconBinding;
import app.databinding3.ShareCardBinding2;
import app.databinding3.GroupInviteItemBinding;
import app.databinding3.DailyCommentsBinding;
import app.databinding3.ClubCardBinding;
import app.databinding3.WelroToCardBinding;
import app.databinding3.FriendSearchHeaderBinding;
import app.databinding3.QuestionAnswersBinding;
import app.databinding3.ShareUserItemBinding;
import app.databinding3.ShareCardBinding3;
import app.databinding3.WelcomeBinding2;
import app.databinding3.GroupQuestionFeedBinding;
import app.databinding3.ProfileBackgroundBinding3;
import app.databinding3.WeeklyContentBinding;
import app.databinding3.ContactLinkItemBinding;
import app.databinding3.ReportOptionBinding2;
import app.databinding3.ClubsNotJoinedBinding;
import app.databinding3.TemplateCategoryBinding2;
import app.databinding3.AmbassadorProfileBinding7;
import app.databinding3.ContactListTitleBinding;
import app.databinding3.StoriesBindingImpl;
import app.databinding3.CtaBindingImpl;
import app.databinding3.TextOnlyBinding3;
import app.databinding3.SeeMoreCardBinding2;
import app.databinding3.DialogBinding3;
import app.databinding3.PopUpCtaBinding2;
import app.databinding3.ListenItemBindingImpl;
import app.databinding3.PastConversationBindingImpl;
import app.databinding3.JournalPostItemBinding;
import app.databinding3.AmbassadorNoteBinding;
import app.databinding3.ListenItemBinding2;
import app.databinding3.TorvoTorBinding2;
import app.databinding3.MomentDetailBinding;

/**
 * Maps layout ids to their binding classes, with the tag check for each layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Layout ids 301 to 350; a tag that does not match the layout is rejected.
  private final ViewDataBinding createLayoutBinding2(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    // Every case either returns a binding or throws, so no case falls through into the next. The
    // braces give each case its own scope. Each id maps to exactly one tag and one class.
    switch(internalId) {
      case  301: {
        // The constant is the receiver of equals, so a view with no tag (null) does not throw
        // NullPointerException here. It fails the check and goes to the IllegalArgumentException
        // below, whose message then reads "Received: null". Only this exact string, ending in
        // "_0", is accepted; any other suffix for the same layout is rejected like a tag from
        // another layout.
        if ("layout/item_gender_list_option_0".equals(tag)) {
          // The binding class names do not follow the layout names (item_gender_list_option gives
          // CheckmarkItemBinding). To find which class a layout gets, go by the case and this
          // constructor, not by the names.
          return new CheckmarkItemBinding(bindingComponent, view);
        }
        // Reached only when the id matched but the tag did not, for example a view from another
        // layout passed with this id. Throwing here keeps a binding class from being built over a
        // view hierarchy it does not match.
        throw new IllegalArgumentException("The tag for item_gender_list_option is invalid. Received: " + tag);
      }
      case  302: {
        if ("layout/item_group_0".equals(tag)) {
          return new GroupItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_group is invalid. Received: " + tag);
      }
      case  303: {
        if ("layout/item_group_add_people_0".equals(tag)) {
          return new ContactLinkAltBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_group_add_people is invalid. Received: " + tag);
      }
      case  304: {
        if ("layout/item_group_info_user_0".equals(tag)) {
          return new ConnectionItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_group_info_user is invalid. Received: " + tag);
      }
      case  305: {
        if ("layout/item_group_joined_member_view_0".equals(tag)) {
          return new GroupInviteItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_group_joined_member_view is invalid. Received: " + tag);
      }
      case  306: {
        if ("layout/item_invite_friend_contact_0".equals(tag)) {
          return new FriendSearchHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_invite_friend_contact is invalid. Received: " + tag);
      }
      case  307: {
        // equals compares the whole string, so the tag of item_invite_friend_contact (306) is not
        // accepted here even though it is a prefix of this one.
        if ("layout/item_invite_friend_contact_sync_0".equals(tag)) {
          return new WelcomeBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_invite_friend_contact_sync is invalid. Received: " + tag);
      }
      case  308: {
        if ("layout/item_invite_via_link_0".equals(tag)) {
          return new ContactLinkItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_invite_via_link is invalid. Received: " + tag);
      }
      case  309: {
        if ("layout/item_joined_user_0".equals(tag)) {
          return new AmbassadorProfileBinding7(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_joined_user is invalid. Received: " + tag);
      }
      case  310: {
        if ("layout/item_listen_tab_0".equals(tag)) {
          return new TextOnlyBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_listen_tab is invalid. Received: " + tag);
      }
      case  311: {
        if ("layout/item_listener_layout_0".equals(tag)) {
          return new ListenItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_listener_layout is invalid. Received: " + tag);
      }
      case  312: {
        if ("layout/item_listening_layout_0".equals(tag)) {
          return new ListenItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_listening_layout is invalid. Received: " + tag);
      }
      case  313: {
        if ("layout/item_livecard_pager_layout_0".equals(tag)) {
          return new FillPathBlankBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_livecard_pager_layout is invalid. Received: " + tag);
      }
      case  314: {
        if ("layout/item_no_posts_text_layout_0".equals(tag)) {
          return new EmptyStateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_no_posts_text_layout is invalid. Received: " + tag);
      }
      case  315: {
        if ("layout/item_post_removed_0".equals(tag)) {
          return new UndoGratitudeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_post_removed is invalid. Received: " + tag);
      }
      case  316: {
        if ("layout/item_private_account_locked_layout_0".equals(tag)) {
          return new PrivateAccountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_private_account_locked_layout is invalid. Received: " + tag);
      }
      case  317: {
        if ("layout/item_prompt_group_feed_left_view_0".equals(tag)) {
          return new DailyQuestionBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_prompt_group_feed_left_view is invalid. Received: " + tag);
      }
      case  318: {
        if ("layout/item_prompt_group_feed_right_view_0".equals(tag)) {
          return new DailyCommentsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_prompt_group_feed_right_view is invalid. Received: " + tag);
      }
      case  319: {
        if ("layout/item_question_group_feed_left_view_0".equals(tag)) {
          return new QuestionAnswersBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_question_group_feed_left_view is invalid. Received: " + tag);
      }
      case  320: {
        if ("layout/item_question_group_feed_right_view_0".equals(tag)) {
          return new GroupQuestionFeedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_question_group_feed_right_view is invalid. Received: " + tag);
      }
      case  321: {
        if ("layout/item_report_option_0".equals(tag)) {
          return new ReportOptionBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_report_option is invalid. Received: " + tag);
      }
      case  322: {
        if ("layout/item_search_contact_title_0".equals(tag)) {
          return new ContactListTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_contact_title is invalid. Received: " + tag);
      }
      case  323: {
        // As with every tag here, the spelling is part of the match and must be kept in step with
        // the layout name exactly as written.
        if ("layout/item_see_more_explore_carousal_0".equals(tag)) {
          return new SeeMoreCardBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_see_more_explore_carousal is invalid. Received: " + tag);
      }
      case  324: {
        if ("layout/item_sent_letter_0".equals(tag)) {
          return new PastConversationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sent_letter is invalid. Received: " + tag);
      }
      case  325: {
        if ("layout/item_sharing_prompt_group_feed_left_view_0".equals(tag)) {
          return new TorvoTorBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sharing_prompt_group_feed_left_view is invalid. Received: " + tag);
      }
      case  326: {
        if ("layout/item_sharing_prompt_group_feed_right_view_0".equals(tag)) {
          return new PostShareBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sharing_prompt_group_feed_right_view is invalid. Received: " + tag);
      }
      case  327: {
        if ("layout/item_streak_progress_0".equals(tag)) {
          return new DayBackgroundBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_streak_progress is invalid. Received: " + tag);
      }
      case  328: {
        if ("layout/item_suggested_user_0".equals(tag)) {
          return new DorbeDorItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_suggested_user is invalid. Received: " + tag);
      }
      case  329: {
        if ("layout/item_update_banner_0".equals(tag)) {
          return new ProfileOptionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_update_banner is invalid. Received: " + tag);
      }
      case  330: {
        // This tag and the one in case 329 differ only by "_placeholder". Neither is accepted
        // under the other's id.
        if ("layout/item_update_banner_placeholder_0".equals(tag)) {
          return new CameraIconBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_update_banner_placeholder is invalid. Received: " + tag);
      }
      case  331: {
        if ("layout/item_user_club_layout_0".equals(tag)) {
          return new ClubCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_user_club_layout is invalid. Received: " + tag);
      }
      case  332: {
        if ("layout/item_user_with_prompt_shared_view_0".equals(tag)) {
          return new ShareUserItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_user_with_prompt_shared_view is invalid. Received: " + tag);
      }
      case  333: {
        if ("layout/item_view_lw_profile_bg_0".equals(tag)) {
          return new ProfileBackgroundBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_view_lw_profile_bg is invalid. Received: " + tag);
      }
      case  334: {
        if ("layout/joined_club_day_feed_fragment_0".equals(tag)) {
          return new ClubsNotJoinedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for joined_club_day_feed_fragment is invalid. Received: " + tag);
      }
      case  335: {
        if ("layout/joined_club_livecards_container_layout_0".equals(tag)) {
          return new StoriesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for joined_club_livecards_container_layout is invalid. Received: " + tag);
      }
      case  336: {
        // The tag text must match the layout's tag character for character, including this
        // spelling. Renaming the layout without updating this string, or the reverse, makes every
        // binding of it throw.
        if ("layout/jounal_share_bottom_sheet_0".equals(tag)) {
          return new DialogBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for jounal_share_bottom_sheet is invalid. Received: " + tag);
      }
      case  337: {
        if ("layout/journal_filled_featured_expert_view_0".equals(tag)) {
          return new JournalPostItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for journal_filled_featured_expert_view is invalid. Received: " + tag);
      }
      case  338: {
        if ("layout/journal_filled_partial_view_0".equals(tag)) {
          return new MomentDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for journal_filled_partial_view is invalid. Received: " + tag);
      }
      case  339: {
        if ("layout/journal_filled_view_0".equals(tag)) {
          return new AnsweredCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for journal_filled_view is invalid. Received: " + tag);
      }
      case  340: {
        if ("layout/journal_filled_view_shareable_0".equals(tag)) {
          return new JournalEntryDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for journal_filled_view_shareable is invalid. Received: " + tag);
      }
      case  341: {
        // Cases 341 to 345 are separate share card layouts, each with its own class. A card view
        // from one of them fails the tag check under the id of any other.
        if ("layout/journal_share_card_chatbox_0".equals(tag)) {
          return new WelroToBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for journal_share_card_chatbox is invalid. Received: " + tag);
      }
      case  342: {
        if ("layout/journal_share_card_default_0".equals(tag)) {
          return new ShareCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for journal_share_card_default is invalid. Received: " + tag);
      }
      case  343: {
        if ("layout/journal_share_card_fullscreen_0".equals(tag)) {
          return new ShareCardBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for journal_share_card_fullscreen is invalid. Received: " + tag);
      }
      case  344: {
        if ("layout/journal_share_card_quote_0".equals(tag)) {
          return new WelroToCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for journal_share_card_quote is invalid. Received: " + tag);
      }
      case  345: {
        if ("layout/journal_share_card_sticker_0".equals(tag)) {
          return new ShareCardBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for journal_share_card_sticker is invalid. Received: " + tag);
      }
      case  346: {
        if ("layout/journal_weekly_summary_0".equals(tag)) {
          return new WeeklyContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for journal_weekly_summary is invalid. Received: " + tag);
      }
      case  347: {
        if ("layout/keyboard_category_tab_0".equals(tag)) {
          return new TemplateCategoryBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for keyboard_category_tab is invalid. Received: " + tag);
      }
      case  348: {
        if ("layout/layout_ambassador_cta_0".equals(tag)) {
          return new CtaBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_ambassador_cta is invalid. Received: " + tag);
      }
      case  349: {
        // Same whole-string rule as the other tags: layout_ambassador_cta (348) is rejected here,
        // and this tag is rejected there.
        if ("layout/layout_ambassador_cta_new_0".equals(tag)) {
          return new PopUpCtaBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_ambassador_cta_new is invalid. Received: " + tag);
      }
      case  350: {
        if ("layout/layout_ambassador_success_0".equals(tag)) {
          return new AmbassadorNoteBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_ambassador_success is invalid. Received: " + tag);
      }
    }
    // Ids outside 301 to 350 reach this line and get null rather than an exception, so a caller
    // must treat null as "no binding from this method for that id" and must not dereference it. A
    // new layout given an id in this range needs its own case, or it silently returns null too.
    return null;
  }
}
