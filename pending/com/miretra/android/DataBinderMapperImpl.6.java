package com.miretra.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding3.AmbassadorBinding;
import app.databinding3.AnswerByStatusBinding;
import app.databinding3.BioEditBinding;
import app.databinding3.BlockedUsersBinding;
import app.databinding3.ClubPostsBinding;
import app.databinding3.CoachMarkBinding;
import app.databinding3.CommentBottomSheetBinding;
import app.databinding3.CommentItemBinding2;
import app.databinding3.CommentItemBinding4;
import app.databinding3.ComplimentBinding3;
import app.databinding3.ComplimentListBinding;
import app.databinding3.ContactItemBinding6;
import app.databinding3.ContactListBinding;
import app.databinding3.ConversationBinding;
import app.databinding3.ConvoItemBinding4;
import app.databinding3.CreateGroupBinding;
import app.databinding3.DailyPostsBinding;
import app.databinding3.DateListBinding;
import app.databinding3.FeedActivityItemBinding2;
import app.databinding3.FriendRemindBinding;
import app.databinding3.FriendRequestBinding;
import app.databinding3.FutureCardBinding3;
import app.databinding3.GenderSelectionBinding;
import app.databinding3.GiftConvoBinding2;
import app.databinding3.GroupCommentBinding;
import app.databinding3.GroupProfileBinding;
import app.databinding3.GroupSearchBinding;
import app.databinding3.GroupSelectHeaderBinding;
import app.databinding3.InviteFriendBinding;
import app.databinding3.MyTabBinding2;
import app.databinding3.ObIntroScreenBinding2;
import app.databinding3.OnboardingBinding3;
import app.databinding3.OnboardingWelcomeBinding;
import app.databinding3.PermissionSettingsBinding2;
import app.databinding3.PhotoViewBinding2;
import app.databinding3.PhotosBinding;
import app.databinding3.PrivacySettingsBinding;
import app.databinding3.ProfileEditBinding2;
import app.databinding3.ProfileShareBinding;
import app.databinding3.RecommendationsFragmentBinding;
import app.databinding3.RecyclerBinding4;
import app.databinding3.RelationShipItemBinding;
import app.databinding3.SelectedWidgetBinding;
import app.databinding3.SettingsBinding;
import app.databinding3.ShareableBinding2;
import app.databinding3.ShareableImageBinding;
import app.databinding3.TopSupportersBinding;
import app.databinding3.UpdateBannerListBinding;
import app.databinding3.UserProfileItemBinding;
import app.databinding3.UserRelationBinding;

/**
 * Maps a layout id, together with the tag on that layout's root view, to the binding class that
 * goes with it. This part covers one block of ids. Any id outside the block yields null, which
 * callers must read as "not handled here" rather than as an error.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for internal layout ids 201 to 250; returns null for any other id.
  private final ViewDataBinding createBinding201To250(DataBindingComponent component, View view, int layoutId, Object tag) {
    // The ids 201 to 250 are contiguous with no gaps. Every case either returns a new binding or
    // throws, so no case falls through. A case without its return or throw would run the next
    // case's tag check and fail with the wrong layout name in the message.
    switch (layoutId) {
      // The id and the tag must agree. The id picks the case, and the tag "layout/<name>_0"
      // confirms that the view was inflated from that layout. A view passed with another layout's
      // id is rejected here instead of being bound to the wrong class.
      case 201: {
        // Calling equals on the literal means a null tag, or a tag that is not a String, cannot
        // cause a NullPointerException or ClassCastException. Either one just fails the match and
        // reaches the IllegalArgumentException below, whose message then shows "null" or the
        // object's toString(). Only the "_0" tag is accepted, so a tag for this layout with any
        // other suffix is refused rather than bound.
        if ("layout/fragment_permission_0".equals(tag)) {
          // The component and view go to the constructor unchanged. Nothing here keeps the result,
          // so every call builds a new binding instance.
          return new PermissionSettingsBinding2(component, view);
        }
        // This throws instead of returning null like the default branch. That keeps "the id
        // belongs to this block but the view is wrong" apart from "the id is not handled here".
        // Returning null for a bad tag would hide a mismatched layout.
        throw new IllegalArgumentException("The tag for fragment_permission is invalid. Received: " + tag);
      }
      case 202: {
        if ("layout/fragment_previous_journey_0".equals(tag)) {
          // The binding class is chosen by the id, not by the layout name, and the two often look
          // unrelated: fragment_previous_journey builds DateListBinding. Read the pairing from the
          // case; never infer it from names.
          return new DateListBinding(component, view);
        }
        // The message repeats the layout name without the "layout/" prefix and "_0" suffix. When a
        // layout is renamed, change the tag literal and this text together so failures name the
        // right file.
        throw new IllegalArgumentException("The tag for fragment_previous_journey is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/fragment_privacy_settings_0".equals(tag)) {
          return new PrivacySettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_privacy_settings is invalid. Received: " + tag);
      }
      case 204: {
        if ("layout/fragment_profile_club_posts_0".equals(tag)) {
          return new ClubPostsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_club_posts is invalid. Received: " + tag);
      }
      case 205: {
        if ("layout/fragment_profile_daily_posts_0".equals(tag)) {
          return new DailyPostsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_daily_posts is invalid. Received: " + tag);
      }
      case 206: {
        if ("layout/fragment_profile_dp_0".equals(tag)) {
          return new PhotoViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_dp is invalid. Received: " + tag);
      }
      case 207: {
        if ("layout/fragment_question_shareable_0".equals(tag)) {
          return new ShareableImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_question_shareable is invalid. Received: " + tag);
      }
      case 208: {
        if ("layout/fragment_recommendation_container_0".equals(tag)) {
          return new RecommendationsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommendation_container is invalid. Received: " + tag);
      }
      case 209: {
        if ("layout/fragment_recommendation_intro_0".equals(tag)) {
          return new ObIntroScreenBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommendation_intro is invalid. Received: " + tag);
      }
      case 210: {
        if ("layout/fragment_recommendation_questions_0".equals(tag)) {
          return new OnboardingWelcomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommendation_questions is invalid. Received: " + tag);
      }
      case 211: {
        if ("layout/fragment_setting_0".equals(tag)) {
          return new SettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      case 212: {
        if ("layout/fragment_shareable_0".equals(tag)) {
          return new ShareableBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shareable is invalid. Received: " + tag);
      }
      case 213: {
        if ("layout/fragment_show_contacts_0".equals(tag)) {
          return new ContactListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_show_contacts is invalid. Received: " + tag);
      }
      case 214: {
        if ("layout/fragment_super_ambassador_detais_0".equals(tag)) {
          return new AmbassadorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_super_ambassador_detais is invalid. Received: " + tag);
      }
      case 215: {
        if ("layout/fragment_top_supporters_0".equals(tag)) {
          return new TopSupportersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_top_supporters is invalid. Received: " + tag);
      }
      case 216: {
        if ("layout/fragment_try_first_prompt_0".equals(tag)) {
          return new OnboardingBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_try_first_prompt is invalid. Received: " + tag);
      }
      case 217: {
        if ("layout/fragment_unblock_friends_0".equals(tag)) {
          return new BlockedUsersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_unblock_friends is invalid. Received: " + tag);
      }
      case 218: {
        if ("layout/fragment_update_banners_0".equals(tag)) {
          return new UpdateBannerListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_banners is invalid. Received: " + tag);
      }
      case 219: {
        if ("layout/fragment_update_bio_0".equals(tag)) {
          return new BioEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_bio is invalid. Received: " + tag);
      }
      case 220: {
        if ("layout/fragment_user_0".equals(tag)) {
          return new MyTabBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
      }
      case 221: {
        if ("layout/fragment_user_profile_0".equals(tag)) {
          return new ProfileEditBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + tag);
      }
      case 222: {
        if ("layout/friend_item_with_compliment_0".equals(tag)) {
          return new RelationShipItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for friend_item_with_compliment is invalid. Received: " + tag);
      }
      case 223: {
        if ("layout/friend_list_bottom_adapter_invite_view_0".equals(tag)) {
          return new InviteFriendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for friend_list_bottom_adapter_invite_view is invalid. Received: " + tag);
      }
      case 224: {
        if ("layout/friend_list_bottom_adapter_view_0".equals(tag)) {
          return new ProfileShareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for friend_list_bottom_adapter_view is invalid. Received: " + tag);
      }
      // friend_remind_item_copy_4, friend_req_item_copy_2, friend_req_item_copy_4 and
      // friend_req_item differ only by suffix, yet each maps to its own binding class. When
      // editing them, keep the tag literal, the message and the constructor in the same case.
      case 225: {
        if ("layout/friend_remind_item_copy_4_0".equals(tag)) {
          return new AnswerByStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for friend_remind_item_copy_4 is invalid. Received: " + tag);
      }
      case 226: {
        if ("layout/friend_remind_list_item_0".equals(tag)) {
          return new FriendRequestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for friend_remind_list_item is invalid. Received: " + tag);
      }
      case 227: {
        if ("layout/friend_req_item_0".equals(tag)) {
          return new UserRelationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for friend_req_item is invalid. Received: " + tag);
      }
      case 228: {
        if ("layout/friend_req_item_copy_2_0".equals(tag)) {
          return new FriendRemindBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for friend_req_item_copy_2 is invalid. Received: " + tag);
      }
      case 229: {
        if ("layout/friend_req_item_copy_4_0".equals(tag)) {
          return new ContactItemBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for friend_req_item_copy_4 is invalid. Received: " + tag);
      }
      case 230: {
        if ("layout/friend_request_with_rv_0".equals(tag)) {
          return new RecyclerBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for friend_request_with_rv is invalid. Received: " + tag);
      }
      case 231: {
        if ("layout/future_card_layout_0".equals(tag)) {
          return new FutureCardBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for future_card_layout is invalid. Received: " + tag);
      }
      case 232: {
        if ("layout/gender_bottomsheet_0".equals(tag)) {
          return new GenderSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gender_bottomsheet is invalid. Received: " + tag);
      }
      case 233: {
        if ("layout/general_select_contact_layout_0".equals(tag)) {
          return new GroupSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for general_select_contact_layout is invalid. Received: " + tag);
      }
      case 234: {
        if ("layout/get_new_activity_0".equals(tag)) {
          return new FeedActivityItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for get_new_activity is invalid. Received: " + tag);
      }
      case 235: {
        if ("layout/gift_convo_view_0".equals(tag)) {
          return new GiftConvoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for gift_convo_view is invalid. Received: " + tag);
      }
      case 236: {
        if ("layout/group_admin_0".equals(tag)) {
          return new UserProfileItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for group_admin is invalid. Received: " + tag);
      }
      case 237: {
        if ("layout/group_avatar_image_list_view_0".equals(tag)) {
          return new PhotosBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for group_avatar_image_list_view is invalid. Received: " + tag);
      }
      case 238: {
        if ("layout/group_bottom_sheet_0".equals(tag)) {
          return new SelectedWidgetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for group_bottom_sheet is invalid. Received: " + tag);
      }
      case 239: {
        if ("layout/group_coachmark_layout_0".equals(tag)) {
          return new CoachMarkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for group_coachmark_layout is invalid. Received: " + tag);
      }
      case 240: {
        if ("layout/group_compliment_bottom_sheet_0".equals(tag)) {
          return new ComplimentListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for group_compliment_bottom_sheet is invalid. Received: " + tag);
      }
      case 241: {
        if ("layout/group_compliment_list_item_0".equals(tag)) {
          return new ComplimentBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for group_compliment_list_item is invalid. Received: " + tag);
      }
      case 242: {
        if ("layout/group_contact_selection_header_0".equals(tag)) {
          return new GroupSelectHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for group_contact_selection_header is invalid. Received: " + tag);
      }
      case 243: {
        if ("layout/group_convo_bottom_sheet_0".equals(tag)) {
          return new ConversationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for group_convo_bottom_sheet is invalid. Received: " + tag);
      }
      case 244: {
        if ("layout/group_convo_list_item_0".equals(tag)) {
          return new ConvoItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for group_convo_list_item is invalid. Received: " + tag);
      }
      case 245: {
        if ("layout/group_create_enter_name_view_0".equals(tag)) {
          return new CreateGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for group_create_enter_name_view is invalid. Received: " + tag);
      }
      case 246: {
        if ("layout/group_detail_bs_0".equals(tag)) {
          return new CommentBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for group_detail_bs is invalid. Received: " + tag);
      }
      case 247: {
        if ("layout/group_detail_comment_user_profile_view_0".equals(tag)) {
          return new GroupProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for group_detail_comment_user_profile_view is invalid. Received: " + tag);
      }
      case 248: {
        if ("layout/group_detail_question_answer_view_0".equals(tag)) {
          return new GroupCommentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for group_detail_question_answer_view is invalid. Received: " + tag);
      }
      case 249: {
        if ("layout/group_detail_reaction_view_0".equals(tag)) {
          return new CommentItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for group_detail_reaction_view is invalid. Received: " + tag);
      }
      case 250: {
        if ("layout/group_detail_reply_view_0".equals(tag)) {
          return new CommentItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for group_detail_reply_view is invalid. Received: " + tag);
      }
      // Any id below 201 or above 250 lands here. The null carries no error detail, so a caller
      // that skips the check would carry on with no binding.
      default:
        return null;
    }
  }
}
