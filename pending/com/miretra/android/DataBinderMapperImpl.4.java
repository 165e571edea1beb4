package com.miretra.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding3.AmbassadorDeactivationDialogBinding;
import app.databinding3.AmbassadorGreetingDialogBinding;
import app.databinding3.AmbassadorInvitationBinding;
import app.databinding3.AnimatedDoneBinding;
import app.databinding3.ClubInvitationBinding;
import app.databinding3.ClubInviteBinding;
import app.databinding3.ClubJoinedBinding;
import app.databinding3.ClubsBinding;
import app.databinding3.CommonDialogBinding;
import app.databinding3.CommonDialogBinding10;
import app.databinding3.CommonDialogBinding16;
import app.databinding3.CommonDialogBinding19;
import app.databinding3.CommonDialogBinding8;
import app.databinding3.CtaMessageBinding;
import app.databinding3.DeleteItemBinding;
import app.databinding3.DialogBinding2;
import app.databinding3.DialogHeaderBinding;
import app.databinding3.DialogReportBottomSheetBinding;
import app.databinding3.DialogTextBinding;
import app.databinding3.DorbeDorBinding4;
import app.databinding3.DorbeDorBinding5;
import app.databinding3.DiscoveryBinding;
import app.databinding3.DiscoveryItemDetailBinding2;
import app.databinding3.DobDialogBinding;
import app.databinding3.EmojiItemBinding;
import app.databinding3.EmojiListBinding;
import app.databinding3.EmptyProfileBinding;
import app.databinding3.FeedbackDialogBinding;
import app.databinding3.FeedbackDialogBinding2;
import app.databinding3.FilterBinding;
import app.databinding3.FilterBinding2;
import app.databinding3.GdprPopUpBinding;
import app.databinding3.GuestWriterBinding2;
import app.databinding3.HandlerDialogBinding;
import app.databinding3.JournalPromptBinding;
import app.databinding3.LocationDialogBinding;
import app.databinding3.LocationSearchBinding;
import app.databinding3.NotificationPermissionBinding;
import app.databinding3.RatingDialogBinding;
import app.databinding3.RcPopUpBinding;
import app.databinding3.RecommendationBinding2;
import app.databinding3.ReportedUserBinding;
import app.databinding3.SampleAnswerBinding2;
import app.databinding3.SettingsConfirmBinding;
import app.databinding3.StreakDialogBinding;
import app.databinding3.SubmitFormBinding;
import app.databinding3.SupportersDialogBinding;
import app.databinding3.TitleSubtitleBinding;
import app.databinding3.TitleSubtitleBinding2;
import app.databinding3.TitleSubtitleItemBinding;

/**
 * Maps a layout id, together with the tag found on its root view, to the binding class for that
 * layout. Each id accepts exactly one tag string and builds exactly one binding type. An id, its
 * tag and its class must therefore always change together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for layout ids 101 to 150 after checking the root view's tag.
  private final ViewDataBinding createBindingForLayouts101To150(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
    // Only ids 101 to 150 have cases. Any other id skips the switch and reaches the null return
    // below. Every case either returns a binding or throws, so no case falls through into the next
    // one.
    switch(layoutId) {
      case 101: {
        // The literal is the receiver of equals, so a null tag does not throw NullPointerException
        // here. It fails the match and reaches the IllegalArgumentException with "Received: null".
        // The match is exact, so a root whose tag has a different prefix or suffix for the same
        // layout name is rejected as well.
        if ("layout/delete_item_list_0".equals(tag)) {
          return new DeleteItemBinding(bindingComponent, view);
        }
        // The message names the layout without the "layout/" prefix and "_0" suffix, then appends
        // whatever tag was found. A mismatch can then be traced from the log to both the expected
        // layout and the view that was actually passed.
        throw new IllegalArgumentException("The tag for delete_item_list is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/dialog_add_location_bottom_sheet_0".equals(tag)) {
          return new LocationSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_location_bottom_sheet is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/dialog_add_location_success_bottomsheet_0".equals(tag)) {
          return new LocationDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_location_success_bottomsheet is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/dialog_ambassador_deactivation_0".equals(tag)) {
          return new AmbassadorDeactivationDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ambassador_deactivation is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/dialog_ambassador_greeting_0".equals(tag)) {
          return new AmbassadorGreetingDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ambassador_greeting is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/dialog_ambassador_invitation_0".equals(tag)) {
          return new AmbassadorInvitationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ambassador_invitation is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/dialog_bottom_js_intervention_0".equals(tag)) {
          return new DialogHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_js_intervention is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/dialog_bottom_streak_0".equals(tag)) {
          return new StreakDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_streak is invalid. Received: " + tag);
      }
      // Layouts that look alike still map to distinct numbered classes. Id 113 builds
      // CommonDialogBinding10, 115 builds CommonDialogBinding16, 117 builds CommonDialogBinding19,
      // 118 builds CommonDialogBinding and 124 builds CommonDialogBinding8. Each class is tied to
      // its own layout, so these cases must not be merged or swapped.
      case 109: {
        if ("layout/dialog_checklist_achievement_0".equals(tag)) {
          return new AnimatedDoneBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_checklist_achievement is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/dialog_club_invitation_0".equals(tag)) {
          return new ClubInvitationBinding(bindingComponent, view);
        }
        // Binding class names do not follow layout names, so look mappings up by tag, not by class
        // name. For example, id 123 with tag "layout/dialog_leave_club_0" yields a
        // CtaMessageBinding. The same id with any other tag throws.
        throw new IllegalArgumentException("The tag for dialog_club_invitation is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/dialog_club_join_0".equals(tag)) {
          return new ClubInviteBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_club_join is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/dialog_club_view_0".equals(tag)) {
          return new ClubJoinedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_club_view is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/dialog_common_bottom_sheet_0".equals(tag)) {
          // Ids 139 and 142 are separate layouts with separate classes, DorbeDorBinding4 and
          // DorbeDorBinding5. The numeric suffix on a class name does not follow the id
          // order.
          return new CommonDialogBinding10(bindingComponent, view);
        }
        // This id builds FilterBinding2, while id 150 builds FilterBinding. The two names belong
        // to different layouts, so check the tag before reusing one class for the other.
        throw new IllegalArgumentException("The tag for dialog_common_bottom_sheet is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/dialog_confirm_dob_0".equals(tag)) {
          return new DobDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_dob is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/dialog_custom_common_bottom_sheet_0".equals(tag)) {
          return new CommonDialogBinding16(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_custom_common_bottom_sheet is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/dialog_dm_declined_0".equals(tag)) {
          return new HandlerDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dm_declined is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/dialog_dm_disable_0".equals(tag)) {
          return new CommonDialogBinding19(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dm_disable is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/dialog_dm_enable_0".equals(tag)) {
          return new CommonDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dm_enable is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/dialog_dm_restricted_0".equals(tag)) {
          return new DialogBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dm_restricted is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/dialog_emoji_supporters_bottom_0".equals(tag)) {
          return new SupportersDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_emoji_supporters_bottom is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/dialog_friendship_preferences_0".equals(tag)) {
          return new SettingsConfirmBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_friendship_preferences is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/dialog_gdpr_bottom_0".equals(tag)) {
          return new GdprPopUpBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gdpr_bottom is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/dialog_leave_club_0".equals(tag)) {
          return new CtaMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_leave_club is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/dialog_location_bottom_sheet_0".equals(tag)) {
          return new CommonDialogBinding8(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_location_bottom_sheet is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/dialog_low_rating_0".equals(tag)) {
          return new FeedbackDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_low_rating is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/dialog_meet_friends_education_0".equals(tag)) {
          return new RcPopUpBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_meet_friends_education is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/dialog_notification_permission_0".equals(tag)) {
          return new NotificationPermissionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_notification_permission is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/dialog_other_user_clubs_0".equals(tag)) {
          return new ClubsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_other_user_clubs is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/dialog_playstore_redirection_0".equals(tag)) {
          return new FeedbackDialogBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_playstore_redirection is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/dialog_question_public_share_0".equals(tag)) {
          return new JournalPromptBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_question_public_share is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/dialog_rating_bottom_0".equals(tag)) {
          return new RatingDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rating_bottom is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/dialog_report_bottom_sheet_0".equals(tag)) {
          return new DialogReportBottomSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_report_bottom_sheet is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/dialog_report_reason_bottom_sheet_0".equals(tag)) {
          return new SubmitFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_report_reason_bottom_sheet is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/dialog_report_submitted_bottom_sheet_0".equals(tag)) {
          return new TitleSubtitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_report_submitted_bottom_sheet is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/dialog_sample_answers_0".equals(tag)) {
          return new SampleAnswerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sample_answers is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/dialog_undo_emoji_0".equals(tag)) {
          return new DialogTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_undo_emoji is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/dialog_user_report_success_0".equals(tag)) {
          return new ReportedUserBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_user_report_success is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/dialog_writer_bottom_0".equals(tag)) {
          return new GuestWriterBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_writer_bottom is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/discover_people_item_0".equals(tag)) {
          return new DorbeDorBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for discover_people_item is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/discover_people_item_recommendation_0".equals(tag)) {
          return new RecommendationBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for discover_people_item_recommendation is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/discover_people_list_fragment_0".equals(tag)) {
          return new FilterBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for discover_people_list_fragment is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/discover_people_list_item_0".equals(tag)) {
          return new DorbeDorBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for discover_people_list_item is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/discovery_0".equals(tag)) {
          return new DiscoveryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for discovery is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/discovery_featured_header_0".equals(tag)) {
          return new DiscoveryItemDetailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for discovery_featured_header is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/emoji_detail_row_0".equals(tag)) {
          return new EmojiItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for emoji_detail_row is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/emoji_given_layout_0".equals(tag)) {
          return new EmojiListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for emoji_given_layout is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/empty_contact_view_0".equals(tag)) {
          return new TitleSubtitleItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for empty_contact_view is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/empty_feed_card_layout_0".equals(tag)) {
          return new TitleSubtitleBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for empty_feed_card_layout is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/empty_state_layout_0".equals(tag)) {
          return new EmptyProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for empty_state_layout is invalid. Received: " + tag);
      }
      case 150: {
        if ("layout/explore_feed_fragment_0".equals(tag)) {
          return new FilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for explore_feed_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId is outside 101 to 150. The method returns null here instead of
    // throwing, so a caller that uses the result without a null check fails with
    // NullPointerException.
    return null;
  }
}
