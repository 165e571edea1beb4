package com.miretra.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding3.AmbassadorContactBinding;
import app.databinding3.AmbassadorTabBinding2;
import app.databinding3.AlertToolbarBinding;
import app.databinding3.ChatMessageBinding;
import app.databinding3.ClubDetailBinding3;
import app.databinding3.CommentDetailBinding;
import app.databinding3.CommentItemBinding3;
import app.databinding3.CommentItemBinding7;
import app.databinding3.CommentItemBinding8;
import app.databinding3.CommentsFeedBinding;
import app.databinding3.CommonDialogBinding11;
import app.databinding3.CommonDialogBinding13;
import app.databinding3.ComplimentListBinding2;
import app.databinding3.ContactHeaderBinding;
import app.databinding3.ContactItemBinding3;
import app.databinding3.ContactLinkBinding;
import app.databinding3.ConversationFeedBinding;
import app.databinding3.ConversationGroupFeedBinding;
import app.databinding3.DaysToolbarBinding;
import app.databinding3.DorbeDorBinding2;
import app.databinding3.EmojiItemBinding3;
import app.databinding3.EmptyProfilePostsBinding;
import app.databinding3.FeedHeaderBinding2;
import app.databinding3.FeedHeaderBinding5;
import app.databinding3.FollowPeopleItemBinding;
import app.databinding3.FollowProfileBinding;
import app.databinding3.FollowerItemBinding2;
import app.databinding3.FollowingItemBinding2;
import app.databinding3.FriendshipHeaderBinding4;
import app.databinding3.GroupAnswerBinding3;
import app.databinding3.GroupComplimentBinding;
import app.databinding3.GroupInfoBinding2;
import app.databinding3.GroupInfoBinding3;
import app.databinding3.GroupInfoBinding5;
import app.databinding3.GroupListBinding2;
import app.databinding3.GroupsHeaderBinding;
import app.databinding3.GuestWriterBinding;
import app.databinding3.HeaderItemBinding2;
import app.databinding3.HomeDaysBinding;
import app.databinding3.ImageUrlBinding;
import app.databinding3.InviteFriendsBinding2;
import app.databinding3.LogoutDialogBinding;
import app.databinding3.PastConversationBinding;
import app.databinding3.PerkItemBinding;
import app.databinding3.ProfileInviteCardBinding;
import app.databinding3.PromptBinding;
import app.databinding3.QuestionShareBinding;
import app.databinding3.TitledListBinding2;
import app.databinding3.UserListBinding5;
import app.databinding3.WeekThemeBinding2;

/**
 * Maps layout ids in a range to the binding classes that inflate those
 * layouts, checking each layout tag first.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Builds the binding object for one layout from its layout id and the view's tag. Only ids 251
   * through 300 are known: that is 50 consecutive ids with one layout each. A known id with the
   * wrong tag throws, and any other id returns null. For example, 300 with
   * "layout/item_followings_layout_0" gives a FollowingItemBinding2, 300 with any other tag
   * throws, and 301 returns null.
   */
  private final ViewDataBinding createBinding(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    // There is no default branch. Every case either returns or throws, so no case falls through
    // into the next one or down to the final return.
    switch(layoutId) {
      // Each case accepts exactly one tag. That tag is "layout/" plus the layout name plus "_0",
      // so id 251 accepts only "layout/group_feed_0".
      case 251: {
        // The string literal sits on the left of equals, so a null tag does not raise a
        // NullPointerException. It reaches the throw below and is reported as "Received: null".
        // The match is exact and case-sensitive, so "layout/group_feed" and "layout/Group_feed_0"
        // are both rejected.
        if ("layout/group_feed_0".equals(tag)) {
          // The class each layout gets is fixed by this case alone, and the class names do not
          // follow the layout names. Here group_feed yields GroupInfoBinding2, while 254 and 255
          // yield GroupInfoBinding3 and GroupInfoBinding5. Changing the class in a case changes
          // what is built for that layout, so look up pairs by id, not by name.
          return new GroupInfoBinding2(bindingComponent, view);
        }
        // The message uses the bare layout name, without the "layout/" prefix or "_0" suffix. If a
        // layout is renamed, update both the tag literal above and this message so the error names
        // the layout that was actually checked.
        throw new IllegalArgumentException("The tag for group_feed is invalid. Received: " + tag);
      }
      case 252: {
        if ("layout/group_feed_name_time_0".equals(tag)) {
          return new ChatMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for group_feed_name_time is invalid. Received: " + tag);
      }
      case 253: {
        if ("layout/group_feed_profile_0".equals(tag)) {
          return new AmbassadorContactBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for group_feed_profile is invalid. Received: " + tag);
      }
      case 254: {
        if ("layout/group_info_message_layout_0".equals(tag)) {
          return new GroupInfoBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for group_info_message_layout is invalid. Received: " + tag);
      }
      case 255: {
        if ("layout/group_info_view_0".equals(tag)) {
          return new GroupInfoBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for group_info_view is invalid. Received: " + tag);
      }
      case 256: {
        if ("layout/group_join_bottomsheet_0".equals(tag)) {
          // Ids 256 and 257 both produce CommonDialogBinding classes, but each has its own class
          // and its own tag. A view tagged for one bottom sheet is rejected under the other's id.
          return new CommonDialogBinding11(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for group_join_bottomsheet is invalid. Received: " + tag);
      }
      case 257: {
        if ("layout/group_link_share_bottomsheet_0".equals(tag)) {
          return new CommonDialogBinding13(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for group_link_share_bottomsheet is invalid. Received: " + tag);
      }
      case 258: {
        if ("layout/group_list_layout_0".equals(tag)) {
          return new GroupListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for group_list_layout is invalid. Received: " + tag);
      }
      case 259: {
        if ("layout/group_prompt_bottom_sheet_0".equals(tag)) {
          return new ComplimentListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for group_prompt_bottom_sheet is invalid. Received: " + tag);
      }
      case 260: {
        if ("layout/group_prompt_list_view_0".equals(tag)) {
          return new PromptBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for group_prompt_list_view is invalid. Received: " + tag);
      }
      case 261: {
        if ("layout/group_qa_reaction_detail_view_0".equals(tag)) {
          return new CommentDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for group_qa_reaction_detail_view is invalid. Received: " + tag);
      }
      case 262: {
        if ("layout/group_qa_reaction_view_0".equals(tag)) {
          // Ids 262, 264 and 265 each map to a different CommentItemBinding class. Only the tag
          // for that id is accepted, so the three layouts cannot be swapped by passing another's
          // id.
          return new CommentItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for group_qa_reaction_view is invalid. Received: " + tag);
      }
      case 263: {
        if ("layout/group_question_answer_view_0".equals(tag)) {
          return new GroupAnswerBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for group_question_answer_view is invalid. Received: " + tag);
      }
      case 264: {
        if ("layout/group_reaction_view_0".equals(tag)) {
          return new CommentItemBinding7(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for group_reaction_view is invalid. Received: " + tag);
      }
      case 265: {
        if ("layout/group_reply_view_0".equals(tag)) {
          return new CommentItemBinding8(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for group_reply_view is invalid. Received: " + tag);
      }
      case 266: {
        if ("layout/groups_container_fragment_0".equals(tag)) {
          return new GroupsHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for groups_container_fragment is invalid. Received: " + tag);
      }
      case 267: {
        if ("layout/guest_writer_and_moments_view_0".equals(tag)) {
          return new GuestWriterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for guest_writer_and_moments_view is invalid. Received: " + tag);
      }
      case 268: {
        if ("layout/home_container_date_layout_0".equals(tag)) {
          return new HomeDaysBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_container_date_layout is invalid. Received: " + tag);
      }
      case 269: {
        if ("layout/home_previous_path_carousel_0".equals(tag)) {
          return new TitledListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_previous_path_carousel is invalid. Received: " + tag);
      }
      case 270: {
        if ("layout/home_previous_path_date_item_0".equals(tag)) {
          return new WeekThemeBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_previous_path_date_item is invalid. Received: " + tag);
      }
      case 271: {
        if ("layout/include_empty_screen_profile_0".equals(tag)) {
          // The view for id 271 must carry the include_empty_screen_profile tag. This holds even
          // though the object built is an AlertToolbarBinding.
          return new AlertToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_empty_screen_profile is invalid. Received: " + tag);
      }
      case 272: {
        if ("layout/include_profile_invite_card_view_0".equals(tag)) {
          return new ProfileInviteCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_profile_invite_card_view is invalid. Received: " + tag);
      }
      case 273: {
        if ("layout/inperson_convo_container_layout_0".equals(tag)) {
          return new DaysToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for inperson_convo_container_layout is invalid. Received: " + tag);
      }
      case 274: {
        if ("layout/invalid_dob_dialog_0".equals(tag)) {
          return new LogoutDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for invalid_dob_dialog is invalid. Received: " + tag);
      }
      case 275: {
        if ("layout/invite_friends_fragment_new_0".equals(tag)) {
          return new InviteFriendsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for invite_friends_fragment_new is invalid. Received: " + tag);
      }
      case 276: {
        if ("layout/invited_by_you_fragment_0".equals(tag)) {
          return new UserListBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for invited_by_you_fragment is invalid. Received: " + tag);
      }
      case 277: {
        if ("layout/invited_by_you_header_view_0".equals(tag)) {
          return new ContactHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for invited_by_you_header_view is invalid. Received: " + tag);
      }
      case 278: {
        if ("layout/invited_by_you_row_new_0".equals(tag)) {
          return new FriendshipHeaderBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for invited_by_you_row_new is invalid. Received: " + tag);
      }
      case 279: {
        if ("layout/item_ambassador_perk_0".equals(tag)) {
          return new PerkItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_ambassador_perk is invalid. Received: " + tag);
      }
      case 280: {
        if ("layout/item_ambassador_tab_0".equals(tag)) {
          return new AmbassadorTabBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_ambassador_tab is invalid. Received: " + tag);
      }
      case 281: {
        if ("layout/item_avatar_image_view_0".equals(tag)) {
          return new ImageUrlBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_avatar_image_view is invalid. Received: " + tag);
      }
      case 282: {
        if ("layout/item_club_detail_view_0".equals(tag)) {
          return new ClubDetailBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_club_detail_view is invalid. Received: " + tag);
      }
      case 283: {
        if ("layout/item_community_header_0".equals(tag)) {
          return new FeedHeaderBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_community_header is invalid. Received: " + tag);
      }
      case 284: {
        if ("layout/item_compliment_group_feed_left_view_0".equals(tag)) {
          return new CommentsFeedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_compliment_group_feed_left_view is invalid. Received: " + tag);
      }
      case 285: {
        if ("layout/item_compliment_group_feed_right_view_0".equals(tag)) {
          return new GroupComplimentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_compliment_group_feed_right_view is invalid. Received: " + tag);
      }
      case 286: {
        if ("layout/item_conversation_group_feed_left_view_0".equals(tag)) {
          return new ConversationGroupFeedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_conversation_group_feed_left_view is invalid. Received: " + tag);
      }
      case 287: {
        if ("layout/item_conversation_group_feed_right_view_0".equals(tag)) {
          return new ConversationFeedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_conversation_group_feed_right_view is invalid. Received: " + tag);
      }
      case 288: {
        if ("layout/item_convo_header_tab_0".equals(tag)) {
          return new HeaderItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_convo_header_tab is invalid. Received: " + tag);
      }
      case 289: {
        if ("layout/item_copy_invite_link_0".equals(tag)) {
          return new ContactLinkBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_copy_invite_link is invalid. Received: " + tag);
      }
      case 290: {
        if ("layout/item_custom_group_selectable_0".equals(tag)) {
          return new ContactItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_custom_group_selectable is invalid. Received: " + tag);
      }
      case 291: {
        if ("layout/item_daily_theme_header_0".equals(tag)) {
          // Ids 291 and 292 have tags that differ only by the "_old" part, and they build
          // different classes. Passing the tag for one under the other's id throws rather than
          // falling back.
          return new FeedHeaderBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_daily_theme_header is invalid. Received: " + tag);
      }
      case 292: {
        if ("layout/item_daily_theme_header_old_0".equals(tag)) {
          return new QuestionShareBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_daily_theme_header_old is invalid. Received: " + tag);
      }
      case 293: {
        if ("layout/item_discover_people_layout_0".equals(tag)) {
          return new DorbeDorBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_discover_people_layout is invalid. Received: " + tag);
      }
      case 294: {
        if ("layout/item_draft_letter_0".equals(tag)) {
          return new PastConversationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_draft_letter is invalid. Received: " + tag);
      }
      case 295: {
        if ("layout/item_emoji_supporter_layout_0".equals(tag)) {
          return new EmojiItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_emoji_supporter_layout is invalid. Received: " + tag);
      }
      case 296: {
        if ("layout/item_empty_profile_daily_posts_0".equals(tag)) {
          return new EmptyProfilePostsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_empty_profile_daily_posts is invalid. Received: " + tag);
      }
      case 297: {
        if ("layout/item_explore_community_carousal_0".equals(tag)) {
          return new FollowProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_explore_community_carousal is invalid. Received: " + tag);
      }
      case 298: {
        if ("layout/item_follow_people_0".equals(tag)) {
          return new FollowPeopleItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_follow_people is invalid. Received: " + tag);
      }
      case 299: {
        if ("layout/item_follower_layout_0".equals(tag)) {
          return new FollowerItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_follower_layout is invalid. Received: " + tag);
      }
      // 300 is the highest id handled here. A new layout needs the next id with its own case,
      // pairing the tag and the class. Until that case exists, its id reaches the null return
      // below.
      case 300: {
        if ("layout/item_followings_layout_0".equals(tag)) {
          return new FollowingItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_followings_layout is invalid. Received: " + tag);
      }
    }
    // Only ids outside 251 through 300 reach this line. A null result therefore means the id is
    // unknown, which is separate from the exception thrown for a known id whose view carries the
    // wrong tag. For example, 250 and 301 both return null, but 251 with a null tag throws.
    return null;
  }

}
