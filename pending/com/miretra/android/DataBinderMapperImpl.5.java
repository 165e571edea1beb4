package com.miretra.android;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import app.databinding3.AddPhotoBioBinding;
import app.databinding3.AccountBinding;
import app.databinding3.AmbassadorBinding4;
import app.databinding3.AmbassadorSettingsBinding;
import app.databinding3.BucketFeedPartialBinding2;
import app.databinding3.ClubFeedBinding;
import app.databinding3.ClubsLibraryBinding;
import app.databinding3.CommentInputBinding;
import app.databinding3.CommentMentionSettingBinding2;
import app.databinding3.ConversationListBinding;
import app.databinding3.CountBadgeBinding;
import app.databinding3.DailyPagerBinding;
import app.databinding3.EditProfileBinding;
import app.databinding3.EducativeScreenBinding;
import app.databinding3.EmojiCountBinding;
import app.databinding3.ExploreFirstTimeBottomSheetBinding;
import app.databinding3.FeedDetailBinding;
import app.databinding3.FilledContentBinding7;
import app.databinding3.FollowersBinding2;
import app.databinding3.FollowingsBinding;
import app.databinding3.FollowRequestBinding2;
import app.databinding3.FragmentAddPhotoBinding;
import app.databinding3.HomeListBinding;
import app.databinding3.ImageCropBinding;
import app.databinding3.JournalPartialBinding2;
import app.databinding3.LearnMoreBinding2;
import app.databinding3.LibraryProfileBinding;
import app.databinding3.ListeningsBinding;
import app.databinding3.ListenTabsBinding;
import app.databinding3.MeetFriendsChecklistBinding2;
import app.databinding3.OnboardingAgeBinding;
import app.databinding3.OnboardingBinding;
import app.databinding3.OnboardingBinding4;
import app.databinding3.OnboardingChecklistBinding;
import app.databinding3.OnboardingDobBinding;
import app.databinding3.OtherUserProfileBinding;
import app.databinding3.PartialBinding;
import app.databinding3.PopupIconBinding;
import app.databinding3.ProfileFeedBinding;
import app.databinding3.ProgressRecyclerBinding;
import app.databinding3.PromoBannerBinding;
import app.databinding3.RecommendationProfileBinding;
import app.databinding3.RecommendationsBinding3;
import app.databinding3.SafetyNoteBinding;
import app.databinding3.SubSectionItemBinding2;
import app.databinding3.SwipeListBinding;
import app.databinding3.UpdateDialogBinding;
import app.databinding3.UserListBinding7;
import app.databinding3.ViewPagerTabsBinding3;
import app.databinding3.WelcomeBinding;

/**
 * This class maps layout ids to their androidx data binding ViewDataBinding subclasses. Each
 * lookup is keyed by id and then confirmed by the view's tag string, so both must agree for a
 * binding to be created.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * This builds the binding object for one root view. It picks the class by id first and then
   * confirms the choice against the view's tag. The id is matched before the tag is looked at. So
   * an unknown id returns null even when the tag names a layout listed here.
   */
  private final ViewDataBinding createBindingForLayout2(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    // The cases cover fifty consecutive ids, 151 through 200 (200 - 151 + 1 = 50). They follow the
    // alphabetical order of layout name: 151 is explore_first_time_bottom_sheet and 200 is
    // fragment_packs_library. Each case ties one id to one tag and one binding class. If only one
    // of the three changes, that layout either throws or is bound by the wrong class, so they must
    // change together.
    switch (localizedLayoutId) {
      // Every case ends in either a return or a throw, so none falls through into the next case or
      // into the null return. The braces only give each case its own scope.
      case 151: {
        // The tag must equal the literal exactly, including the "layout/" prefix and the "_0"
        // suffix. The check calls equals on the literal, not on tag, so a null tag or a non-String
        // tag returns false and ends in the exception below rather than a NullPointerException.
        if ("layout/explore_first_time_bottom_sheet_0".equals(tag)) {
          // A new binding object is built on every call, with the component and view passed
          // straight to its constructor. Nothing is cached or reused here, and neither argument is
          // checked before use.
          return new ExploreFirstTimeBottomSheetBinding(bindingComponent, view);
        }
        // A view whose tag disagrees with the id never gets a binding object; it throws instead.
        // String concatenation turns a null tag into the text "null", so the message still shows
        // what actually arrived.
        throw new IllegalArgumentException("The tag for explore_first_time_bottom_sheet is invalid. Received: " + tag);
      }
      case 152: {
        // The binding class is fixed by the case and need not share the layout's name:
        // extra_profile_item is bound by CountBadgeBinding. Nothing here checks that the two names
        // agree. Only the id and the tag decide which class is built.
        if ("layout/extra_profile_item_0".equals(tag)) {
          return new CountBadgeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for extra_profile_item is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/featured_item_0".equals(tag)) {
          return new SubSectionItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for featured_item is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/feed_detail_bs_0".equals(tag)) {
          return new FeedDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for feed_detail_bs is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/filled_answer_view_three_questions_0".equals(tag)) {
          return new FilledContentBinding7(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for filled_answer_view_three_questions is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/filled_partial_journal_0".equals(tag)) {
          return new JournalPartialBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for filled_partial_journal is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/filled_partial_journal_bucket_0".equals(tag)) {
          return new BucketFeedPartialBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for filled_partial_journal_bucket is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/filled_partial_sample_journal_0".equals(tag)) {
          return new PartialBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for filled_partial_sample_journal is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/flying_emoji_layout_0".equals(tag)) {
          return new EmojiCountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for flying_emoji_layout is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/follow_bottom_dialog_0".equals(tag)) {
          return new PopupIconBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for follow_bottom_dialog is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/follow_request_item_0".equals(tag)) {
          return new FollowRequestBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for follow_request_item is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/follow_request_list_fragment_0".equals(tag)) {
          return new UserListBinding7(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for follow_request_list_fragment is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/fragent_listener_container_0".equals(tag)) {
          return new ListenTabsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragent_listener_container is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/fragment_account_0".equals(tag)) {
          return new AccountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/fragment_all_active_convo_0".equals(tag)) {
          return new ConversationListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_active_convo is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/fragment_ambassador_detais_0".equals(tag)) {
          return new AmbassadorBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ambassador_detais is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/fragment_ambassador_settings_0".equals(tag)) {
          return new AmbassadorSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ambassador_settings is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/fragment_child_onboarding_0".equals(tag)) {
          return new OnboardingBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_child_onboarding is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/fragment_clip_board_0".equals(tag)) {
          return new CommentInputBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_clip_board is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/fragment_club_details_0".equals(tag)) {
          return new ClubFeedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_club_details is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/fragment_comment_mentions_0".equals(tag)) {
          return new CommentMentionSettingBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comment_mentions is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/fragment_daily_recommendation_0".equals(tag)) {
          return new UpdateDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_daily_recommendation is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/fragment_daily_recommendations_new_0".equals(tag)) {
          return new RecommendationProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_daily_recommendations_new is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/fragment_edit_image_0".equals(tag)) {
          return new ImageCropBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_image is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/fragment_educative_ob_0".equals(tag)) {
          return new EducativeScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_educative_ob is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/fragment_enter_name_0".equals(tag)) {
          return new EditProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enter_name is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/fragment_explore_container_0".equals(tag)) {
          return new DailyPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_explore_container is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/fragment_explore_more_recommendations_0".equals(tag)) {
          return new RecommendationsBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_explore_more_recommendations is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/fragment_find_people_0".equals(tag)) {
          return new OnboardingAgeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_find_people is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/fragment_follow_container_0".equals(tag)) {
          return new ViewPagerTabsBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_follow_container is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/fragment_followers_0".equals(tag)) {
          return new FollowersBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_followers is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/fragment_followings_0".equals(tag)) {
          return new FollowingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_followings is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/fragment_get_started_0".equals(tag)) {
          return new OnboardingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_get_started is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/fragment_home_feed_0".equals(tag)) {
          return new HomeListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_feed is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/fragment_home_post_detail_0".equals(tag)) {
          return new ProfileFeedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_post_detail is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/fragment_info_0".equals(tag)) {
          return new SafetyNoteBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_info is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/fragment_joined_club_details_0".equals(tag)) {
          return new ClubsLibraryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_joined_club_details is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/fragment_js_intervention_full_popup_0".equals(tag)) {
          return new PromoBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_js_intervention_full_popup is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/fragment_learn_more_0".equals(tag)) {
          return new LearnMoreBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_learn_more is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/fragment_listener_list_0".equals(tag)) {
          return new SwipeListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_listener_list is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/fragment_listening_list_0".equals(tag)) {
          return new ListeningsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_listening_list is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/fragment_meet_friends_checklist_0".equals(tag)) {
          return new MeetFriendsChecklistBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meet_friends_checklist is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/fragment_new_updates_0".equals(tag)) {
          return new ProgressRecyclerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_updates is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/fragment_ob_add_bio_0".equals(tag)) {
          return new AddPhotoBioBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ob_add_bio is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/fragment_ob_add_dob_gender_0".equals(tag)) {
          return new OnboardingDobBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ob_add_dob_gender is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/fragment_ob_add_location_0".equals(tag)) {
          return new WelcomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ob_add_location is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/fragment_ob_add_photo_0".equals(tag)) {
          return new FragmentAddPhotoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ob_add_photo is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/fragment_ob_checklist_0".equals(tag)) {
          return new OnboardingChecklistBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ob_checklist is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/fragment_other_user_details_0".equals(tag)) {
          return new OtherUserProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_other_user_details is invalid. Received: " + tag);
      }
      case 200: {
        if ("layout/fragment_packs_library_0".equals(tag)) {
          return new LibraryProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_packs_library is invalid. Received: " + tag);
      }
    }
    // Ids outside 151 to 200 fall through to here and give null instead of an exception. A null
    // result therefore means this method has no entry for the id. A known id with a mismatched tag
    // always throws instead.
    return null;
  }

}
