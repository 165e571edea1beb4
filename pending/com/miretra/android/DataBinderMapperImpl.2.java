package com.miretra.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding3.ClubFooterBinding4;
import app.databinding3.ClubFooterBinding6;
import app.databinding3.JoinedClubsHeaderBinding;
import app.databinding3.ClubHeaderBinding2;
import app.databinding3.JoinedClubsHeaderBinding2;
import app.databinding3.ClubInfoBinding2;
import app.databinding3.CommonDialogBindingImpl;
import app.databinding3.ProfileContactBinding2;
import app.databinding3.MomentsJournalBinding2;
import app.databinding3.MomentsListBinding2;
import app.databinding3.WelcomePopupBinding;
import app.databinding3.ClubSuggestionBinding3;
import app.databinding3.ClubDiscoveryItemBinding;
import app.databinding3.ClubWeekStatusBinding;
import app.databinding3.HomeDaysBinding2;
import app.databinding3.ClubWelcomeCoachMarkBinding2;
import app.databinding3.ClubWelcomeCoachMarkBinding4;
import app.databinding3.ProfileClubsBinding;
import app.databinding3.FilledContentBinding3;
import app.databinding3.CommentsBindingImpl;
import app.databinding3.NewConvoItemBinding2;
import app.databinding3.LockDialogBinding;
import app.databinding3.CommentItemBinding9;
import app.databinding3.PostCommentBinding13;
import app.databinding3.StreakStripBinding;
import app.databinding3.FilledByBinding;
import app.databinding3.ConUserBinding2;
import app.databinding3.ProfileStatusBinding;
import app.databinding3.ParticipantListBinding;
import app.databinding3.ConclusionConversationBinding2;
import app.databinding3.ConversationHeaderBinding2;
import app.databinding3.DaysPagerBinding2;
import databinding.ConversationFeedBinding;
import app.databinding3.BirthdayFeedbackBinding;
import app.databinding3.FeedbackBinding2;
import app.databinding3.FooterConversationBinding2;
import app.databinding3.GroupIntroBinding2;
import app.databinding3.ConversationDetailBinding2;
import app.databinding3.PastConversationBinding2;
import app.databinding3.JoinProfileBinding;
import app.databinding3.ConversationPreviewBinding3;
import app.databinding3.ReviewsBinding2;
import app.databinding3.HeaderItemBinding;
import app.databinding3.HeroBannerBinding;
import app.databinding3.ShareConversationBinding;
import app.databinding3.ConversationPreviewBinding2;
import app.databinding3.ConvoTabsBinding;
import app.databinding3.HideFriendBinding;
import app.databinding3.OverlayBinding;
import app.databinding3.DailyDeeplinkBinding;

/**
 * Maps a layout id, together with the tag found on the view's root, to the binding class for that
 * layout. Every id handled here falls in 51 to 100, and each id has exactly one accepted tag
 * string and one binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * i selects the layout and obj is the tag to check. There are three outcomes: a new binding
     * over view, null when i has no case here, or an IllegalArgumentException when i has a case
     * but obj does not match its tag. For example, i = 51 with obj "layout/club_footer_layout_0"
     * builds a ClubFooterBinding4. i = 51 with obj "layout/club_header_item_0" throws, because
     * that tag belongs to 53.
     */
    private final ViewDataBinding createBinderForLayout(DataBindingComponent dataBindingComponent, View view, int i, Object obj) {
        // Every case either returns or throws, so no case falls through into the next. A new case
        // must keep that return-or-throw shape. Without it, control would run the following case's
        // check against a tag it was never meant to see.
        switch (i) {
            // The labels run without gaps from 51 to 100, so fifty layouts are covered, each tied
            // to a single tag string.
            case 51:
                // The literal is the receiver of equals, so a null obj gives false instead of a
                // NullPointerException. A view with no tag then reaches the throw below with
                // "Received: null". The match is exact and case-sensitive. Only a String with
                // identical text passes, and any non-String object fails.
                if ("layout/club_footer_layout_0".equals(obj)) {
                    // Each call builds a new binding over the given view. Nothing is cached or
                    // reused here, so two calls with the same view give two separate bindings.
                    return new ClubFooterBinding4(dataBindingComponent, view);
                }
                // A mismatch throws instead of returning null, so a caller never mistakes a wrong
                // tag for an unhandled id. The message names the layout without its "layout/"
                // prefix and "_0" suffix, and prints whatever obj was, including null.
                throw new IllegalArgumentException("The tag for club_footer_layout is invalid. Received: " + obj);
            case 52:
                if ("layout/club_footer_revamp_layout_0".equals(obj)) {
                    return new ClubFooterBinding6(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for club_footer_revamp_layout is invalid. Received: " + obj);
            case 53:
                if ("layout/club_header_item_0".equals(obj)) {
                    return new JoinedClubsHeaderBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for club_header_item is invalid. Received: " + obj);
            case 54:
                if ("layout/club_header_layout_0".equals(obj)) {
                    return new ClubHeaderBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for club_header_layout is invalid. Received: " + obj);
            case 55:
                if ("layout/club_header_user_profile_item_0".equals(obj)) {
                    return new JoinedClubsHeaderBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for club_header_user_profile_item is invalid. Received: " + obj);
            case 56:
                if ("layout/club_info_layout_0".equals(obj)) {
                    return new ClubInfoBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for club_info_layout is invalid. Received: " + obj);
            case 57:
                // The tag is compared character for character. Renaming this layout means changing
                // the tag string and the message text below together, or the check and the error
                // will disagree.
                if ("layout/club_jounal_share_bottom_sheet_0".equals(obj)) {
                    // The pairing of tag to binding is fixed by this case alone, not by any
                    // likeness between the layout name and the class name.
                    return new CommonDialogBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for club_jounal_share_bottom_sheet is invalid. Received: " + obj);
            case 58:
                if ("layout/club_member_list_item_0".equals(obj)) {
                    return new ProfileContactBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for club_member_list_item is invalid. Received: " + obj);
            case 59:
                if ("layout/club_moments_general_view_0".equals(obj)) {
                    return new MomentsJournalBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for club_moments_general_view is invalid. Received: " + obj);
            case 60:
                if ("layout/club_moments_list_bottom_dialog_0".equals(obj)) {
                    return new MomentsListBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for club_moments_list_bottom_dialog is invalid. Received: " + obj);
            case 61:
                if ("layout/club_ob_fill_in_bottom_sheet_0".equals(obj)) {
                    return new WelcomePopupBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for club_ob_fill_in_bottom_sheet is invalid. Received: " + obj);
            case 62:
                if ("layout/club_suggestion_0".equals(obj)) {
                    return new ClubSuggestionBinding3(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for club_suggestion is invalid. Received: " + obj);
            case 63:
                if ("layout/club_trending_item_0".equals(obj)) {
                    return new ClubDiscoveryItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for club_trending_item is invalid. Received: " + obj);
            case 64:
                if ("layout/club_week_day_0".equals(obj)) {
                    return new ClubWeekStatusBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for club_week_day is invalid. Received: " + obj);
            case 65:
                if ("layout/club_weekly_container_layout_0".equals(obj)) {
                    return new HomeDaysBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for club_weekly_container_layout is invalid. Received: " + obj);
            case 66:
                if ("layout/club_welcome_for_joined_view_0".equals(obj)) {
                    return new ClubWelcomeCoachMarkBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for club_welcome_for_joined_view is invalid. Received: " + obj);
            case 67:
                if ("layout/club_welcome_for_not_joined_view_0".equals(obj)) {
                    return new ClubWelcomeCoachMarkBinding4(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for club_welcome_for_not_joined_view is invalid. Received: " + obj);
            case 68:
                if ("layout/clubs_container_fragment_0".equals(obj)) {
                    return new ProfileClubsBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for clubs_container_fragment is invalid. Received: " + obj);
            case 69:
                if ("layout/collapsed_journal_view_0".equals(obj)) {
                    return new FilledContentBinding3(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for collapsed_journal_view is invalid. Received: " + obj);
            case 70:
                if ("layout/collapsed_ques_word_0".equals(obj)) {
                    return new CommentsBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for collapsed_ques_word is invalid. Received: " + obj);
            case 71:
                if ("layout/collection_list_item_0".equals(obj)) {
                    return new NewConvoItemBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for collection_list_item is invalid. Received: " + obj);
            case 72:
                if ("layout/comment_info_bottom_sheet_0".equals(obj)) {
                    return new LockDialogBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for comment_info_bottom_sheet is invalid. Received: " + obj);
            case 73:
                if ("layout/comment_ubuntu_detail_screen_layout_0".equals(obj)) {
                    return new CommentItemBinding9(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for comment_ubuntu_detail_screen_layout is invalid. Received: " + obj);
            case 74:
                if ("layout/comment_ubuntu_layout_0".equals(obj)) {
                    return new PostCommentBinding13(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for comment_ubuntu_layout is invalid. Received: " + obj);
            case 75:
                if ("layout/common_create_bottom_header_0".equals(obj)) {
                    return new StreakStripBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for common_create_bottom_header is invalid. Received: " + obj);
            case 76:
                if ("layout/common_create_header_0".equals(obj)) {
                    return new FilledByBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for common_create_header is invalid. Received: " + obj);
            case 77:
                if ("layout/con_admin_0".equals(obj)) {
                    return new ConUserBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for con_admin is invalid. Received: " + obj);
            case 78:
                if ("layout/con_user_0".equals(obj)) {
                    return new ProfileStatusBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for con_user is invalid. Received: " + obj);
            case 79:
                if ("layout/con_user_list_view_0".equals(obj)) {
                    return new ParticipantListBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for con_user_list_view is invalid. Received: " + obj);
            case 80:
                if ("layout/conclusion_view_0".equals(obj)) {
                    return new ConclusionConversationBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for conclusion_view is invalid. Received: " + obj);
            case 81:
                if ("layout/conversation_contact_selection_header_0".equals(obj)) {
                    return new ConversationHeaderBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for conversation_contact_selection_header is invalid. Received: " + obj);
            case 82:
                if ("layout/conversation_container_layout_0".equals(obj)) {
                    return new DaysPagerBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for conversation_container_layout is invalid. Received: " + obj);
            case 83:
                // This binding is imported from the databinding package rather than
                // app.databinding3. It still takes the same component-and-view constructor as
                // every other case.
                if ("layout/conversation_feed_view_0".equals(obj)) {
                    return new ConversationFeedBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for conversation_feed_view is invalid. Received: " + obj);
            case 84:
                if ("layout/conversation_feedback_fragment_0".equals(obj)) {
                    return new BirthdayFeedbackBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for conversation_feedback_fragment is invalid. Received: " + obj);
            case 85:
                if ("layout/conversation_feedback_view_0".equals(obj)) {
                    return new FeedbackBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for conversation_feedback_view is invalid. Received: " + obj);
            case 86:
                if ("layout/conversation_footer_view_0".equals(obj)) {
                    return new FooterConversationBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for conversation_footer_view is invalid. Received: " + obj);
            case 87:
                if ("layout/conversation_group_info_0".equals(obj)) {
                    return new GroupIntroBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for conversation_group_info is invalid. Received: " + obj);
            case 88:
                if ("layout/conversation_header_0".equals(obj)) {
                    return new ConversationDetailBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for conversation_header is invalid. Received: " + obj);
            case 89:
                if ("layout/conversation_item_0".equals(obj)) {
                    return new PastConversationBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for conversation_item is invalid. Received: " + obj);
            case 90:
                if ("layout/conversation_join_bottom_fragment_0".equals(obj)) {
                    return new JoinProfileBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for conversation_join_bottom_fragment is invalid. Received: " + obj);
            case 91:
                if ("layout/conversation_preview_vertical_list_layout_0".equals(obj)) {
                    return new ConversationPreviewBinding3(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for conversation_preview_vertical_list_layout is invalid. Received: " + obj);
            case 92:
                if ("layout/conversation_review_vertical_list_layout_0".equals(obj)) {
                    return new ReviewsBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for conversation_review_vertical_list_layout is invalid. Received: " + obj);
            case 93:
                if ("layout/conversation_tab_0".equals(obj)) {
                    return new HeaderItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for conversation_tab is invalid. Received: " + obj);
            case 94:
                if ("layout/conversation_title_0".equals(obj)) {
                    return new HeroBannerBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for conversation_title is invalid. Received: " + obj);
            case 95:
                if ("layout/conversation_type_detail_new_0".equals(obj)) {
                    return new ShareConversationBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for conversation_type_detail_new is invalid. Received: " + obj);
            case 96:
                if ("layout/convo_preview_item_0".equals(obj)) {
                    return new ConversationPreviewBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for convo_preview_item is invalid. Received: " + obj);
            case 97:
                if ("layout/convo_tab_view_pager_layout_0".equals(obj)) {
                    return new ConvoTabsBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for convo_tab_view_pager_layout is invalid. Received: " + obj);
            case 98:
                if ("layout/create_group_item_0".equals(obj)) {
                    return new HideFriendBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for create_group_item is invalid. Received: " + obj);
            case 99:
                if ("layout/create_with_complete_0".equals(obj)) {
                    return new OverlayBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for create_with_complete is invalid. Received: " + obj);
            // This is the highest id handled. Anything above it goes to the default below and
            // returns null, even when obj carries a valid-looking tag.
            case 100:
                if ("layout/deep_link_card_view_0".equals(obj)) {
                    return new DailyDeeplinkBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for deep_link_card_view is invalid. Received: " + obj);
            // Ids outside 51 to 100 land here and return null without looking at obj. Null means
            // "no layout for this id here", which is different from the throw for a known id with
            // a bad tag. A new layout needs its own case, or it will come back as null with no
            // error.
            default:
                return null;
        }
    }

}
