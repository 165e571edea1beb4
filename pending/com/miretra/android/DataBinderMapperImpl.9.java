package com.miretra.android;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import app.databinding3.AmbassadorCardBinding;
import app.databinding3.AmbassadorStreakBinding;
import app.databinding3.AnsweredByFriendsBinding4;
import app.databinding3.AnsweredByListBinding;
import app.databinding3.AnsweredByListBinding3;
import app.databinding3.ClubLocationBinding2;
import app.databinding3.CoachMarkBinding3;
import app.databinding3.CoachMarkBinding5;
import app.databinding3.DailyQuestionBinding;
import app.databinding3.EmojiItemBinding2;
import app.databinding3.ExploreListBindingImpl;
import app.databinding3.FilterNotesBinding;
import app.databinding3.FollowCardBinding;
import app.databinding3.FollowRequestItemBinding;
import app.databinding3.FollowersCountBinding;
import app.databinding3.FollowingCountBinding;
import app.databinding3.FriendshipGenderBinding;
import app.databinding3.InvitedUsersBannerBinding2;
import app.databinding3.ItemStatusBindingImpl;
import app.databinding3.JoinNoteBinding;
import app.databinding3.JoinedClubBinding;
import app.databinding3.LocationFeedBinding;
import app.databinding3.MomentsCardBinding;
import app.databinding3.NameTimeBinding;
import app.databinding3.PostCommentBinding4;
import app.databinding3.ProfileCardBinding;
import app.databinding3.ProfileCardBinding2;
import app.databinding3.ProfileDetailBinding;
import app.databinding3.ProfileDetailBinding3;
import app.databinding3.ProfileHeaderBinding2;
import app.databinding3.ProfileHeaderBinding4;
import app.databinding3.ProfileHeaderBinding5;
import app.databinding3.ProfileStreakBinding6;
import app.databinding3.ProfileSummaryBinding2;
import app.databinding3.RecommendationCardBinding5;
import app.databinding3.RecyclerBinding3;
import app.databinding3.RemindedByBindingImpl;
import app.databinding3.RequestNotificationBinding;
import app.databinding3.StatusStripBinding;
import app.databinding3.StreakBindingImpl2;
import app.databinding3.StreakProfileBinding;
import app.databinding3.SupportersCountBinding;
import app.databinding3.UserAvatarBinding;
import app.databinding3.UserCardBindingImpl;
import app.databinding3.UserNameBinding;
import app.databinding3.UserProfileBinding2;
import app.databinding3.UserProfileBinding6;
import app.databinding3.UserProfileBindingImpl;
import app.databinding3.UserProfileHeaderBinding3;
import app.databinding3.WeeklySummaryCardBinding2;

/**
 * In each case the id, the tag string and the binding class must stay consistent. The id selects
 * the case, the tag is checked only against that case's string, and the class constructed is fixed
 * per case. Changing one of the three without the others either builds the wrong binding class for
 * the view or throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Creates the binding for layout ids 351..400 after checking the root view's tag.
    private final ViewDataBinding createLayoutBinder(DataBindingComponent component, View root, int layoutId,
            Object tag) {
        // Every case ends in either a return or a throw, so no case falls through to the next and
        // no break is needed. A new case must also end in a return or a throw, or control will run
        // into the next case's tag check.
        switch(layoutId) {
            // The case ids run consecutively from 351 to 400 with no gaps, one layout per id,
            // which gives 50 cases in total.
            case 351:
                // The string literal calls equals on the tag, so a null tag compares false and
                // reaches the exception below instead of causing a NullPointerException. The match
                // is exact and case-sensitive: the tag must be "layout/", then the layout name,
                // then "_0", with nothing else.
                if ("layout/layout_block_suspended_match_bs_0".equals(tag)) {
                    // The component and root are passed to the constructor unchanged. This method
                    // does not inspect either one; it only reads the tag.
                    return new RecommendationCardBinding5(component, root);
                }
                // A handled id with a wrong or null tag always throws and never returns null.
                // String concatenation prints a null tag as "null" in the message.
                throw new IllegalArgumentException("The tag for layout_block_suspended_match_bs is invalid. Received: " + tag);
            case 352:
                if ("layout/layout_club_joined_bottom_note_0".equals(tag)) {
                    return new JoinNoteBinding(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_club_joined_bottom_note is invalid. Received: " + tag);
            case 353:
                if ("layout/layout_club_joined_pop_up_bottom_note_0".equals(tag)) {
                    return new JoinedClubBinding(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_club_joined_pop_up_bottom_note is invalid. Received: " + tag);
            case 354:
                if ("layout/layout_club_members_0".equals(tag)) {
                    return new AnsweredByListBinding(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_club_members is invalid. Received: " + tag);
            case 355:
                if ("layout/layout_club_members_revamped_0".equals(tag)) {
                    return new AnsweredByListBinding3(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_club_members_revamped is invalid. Received: " + tag);
            case 356:
                if ("layout/layout_clubs_share_more_0".equals(tag)) {
                    return new MomentsCardBinding(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_clubs_share_more is invalid. Received: " + tag);
            case 357:
                // As an example of the tag rule, for layout id 357 only the exact string
                // "layout/layout_coachmark_0" creates CoachMarkBinding3. Any other value throws,
                // including null or the same name with a different suffix.
                if ("layout/layout_coachmark_0".equals(tag)) {
                    return new CoachMarkBinding3(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_coachmark is invalid. Received: " + tag);
            case 358:
                // Because equals is exact, this case stays separate from case 357. A tag for
                // layout_coachmark does not match here even though it shares the prefix, and the
                // reverse is also true.
                if ("layout/layout_coachmark_home_top_0".equals(tag)) {
                    return new CoachMarkBinding5(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_coachmark_home_top is invalid. Received: " + tag);
            case 359:
                if ("layout/layout_common_match_public_dialog_0".equals(tag)) {
                    return new ProfileDetailBinding3(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_common_match_public_dialog is invalid. Received: " + tag);
            case 360:
                if ("layout/layout_country_filter_0".equals(tag)) {
                    return new FilterNotesBinding(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_country_filter is invalid. Received: " + tag);
            case 361:
                if ("layout/layout_explore_community_carousal_0".equals(tag)) {
                    return new ExploreListBindingImpl(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_explore_community_carousal is invalid. Received: " + tag);
            case 362:
                if ("layout/layout_filled_by_0".equals(tag)) {
                    return new AnsweredByFriendsBinding4(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_filled_by is invalid. Received: " + tag);
            case 363:
                if ("layout/layout_find_people_item_0".equals(tag)) {
                    return new FriendshipGenderBinding(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_find_people_item is invalid. Received: " + tag);
            case 364:
                if ("layout/layout_follow_request_0".equals(tag)) {
                    return new FollowRequestItemBinding(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_follow_request is invalid. Received: " + tag);
            case 365:
                if ("layout/layout_follow_request_received_0".equals(tag)) {
                    return new RequestNotificationBinding(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_follow_request_received is invalid. Received: " + tag);
            case 366:
                if ("layout/layout_highlight_livecard_0".equals(tag)) {
                    return new DailyQuestionBinding(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_highlight_livecard is invalid. Received: " + tag);
            case 367:
                if ("layout/layout_invited_banner_0".equals(tag)) {
                    return new InvitedUsersBannerBinding2(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_invited_banner is invalid. Received: " + tag);
            case 368:
                if ("layout/layout_lw_recycler_view_0".equals(tag)) {
                    // Unlike every other case here, this binding is built from a View array, so
                    // the single root is wrapped in a one-element array. The tag check before it
                    // works the same way as in the other cases.
                    return new RecyclerBinding3(component, new View[]{root});
                }
                throw new IllegalArgumentException("The tag for layout_lw_recycler_view is invalid. Received: " + tag);
            case 369:
                if ("layout/layout_match_percent_with_bg_0".equals(tag)) {
                    return new ItemStatusBindingImpl(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_match_percent_with_bg is invalid. Received: " + tag);
            case 370:
                if ("layout/layout_name_time_0".equals(tag)) {
                    return new LocationFeedBinding(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_name_time is invalid. Received: " + tag);
            case 371:
                // The same applies to this pair: layout_name_time (370) and
                // layout_name_time_with_club (371) each need their own exact tag.
                if ("layout/layout_name_time_with_club_0".equals(tag)) {
                    return new ClubLocationBinding2(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_name_time_with_club is invalid. Received: " + tag);
            case 372:
                if ("layout/layout_ob_steps_indicator_0".equals(tag)) {
                    return new StatusStripBinding(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_ob_steps_indicator is invalid. Received: " + tag);
            case 373:
                if ("layout/layout_private_block_match_bs_0".equals(tag)) {
                    return new FollowCardBinding(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_private_block_match_bs is invalid. Received: " + tag);
            case 374:
                if ("layout/layout_profile_116dp_0".equals(tag)) {
                    return new UserProfileBindingImpl(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_profile_116dp is invalid. Received: " + tag);
            case 375:
                if ("layout/layout_profile_16dp_with_white_strock_0".equals(tag)) {
                    return new UserProfileHeaderBinding3(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_profile_16dp_with_white_strock is invalid. Received: " + tag);
            case 376:
                if ("layout/layout_profile_24dp_0".equals(tag)) {
                    return new UserNameBinding(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_profile_24dp is invalid. Received: " + tag);
            case 377:
                if ("layout/layout_profile_24dp_with_white_count_0".equals(tag)) {
                    return new NameTimeBinding(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_profile_24dp_with_white_count is invalid. Received: " + tag);
            case 378:
                if ("layout/layout_profile_24dp_with_white_strock_0".equals(tag)) {
                    return new ProfileHeaderBinding2(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_profile_24dp_with_white_strock is invalid. Received: " + tag);
            case 379:
                if ("layout/layout_profile_30dp_0".equals(tag)) {
                    return new UserAvatarBinding(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_profile_30dp is invalid. Received: " + tag);
            case 380:
                if ("layout/layout_profile_32dp_0".equals(tag)) {
                    return new UserProfileBinding2(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_profile_32dp is invalid. Received: " + tag);
            case 381:
                if ("layout/layout_profile_32dp_group_0".equals(tag)) {
                    return new ProfileHeaderBinding4(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_profile_32dp_group is invalid. Received: " + tag);
            case 382:
                if ("layout/layout_profile_40dp_0".equals(tag)) {
                    return new UserCardBindingImpl(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_profile_40dp is invalid. Received: " + tag);
            case 383:
                if ("layout/layout_profile_44dp_0".equals(tag)) {
                    return new AmbassadorCardBinding(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_profile_44dp is invalid. Received: " + tag);
            case 384:
                if ("layout/layout_profile_48dp_0".equals(tag)) {
                    return new ProfileHeaderBinding5(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_profile_48dp is invalid. Received: " + tag);
            case 385:
                if ("layout/layout_profile_50dp_0".equals(tag)) {
                    return new ProfileCardBinding(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_profile_50dp is invalid. Received: " + tag);
            case 386:
                if ("layout/layout_profile_50dp_moments_0".equals(tag)) {
                    return new ProfileStreakBinding6(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_profile_50dp_moments is invalid. Received: " + tag);
            case 387:
                if ("layout/layout_profile_52dp_moments_0".equals(tag)) {
                    return new StreakBindingImpl2(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_profile_52dp_moments is invalid. Received: " + tag);
            case 388:
                if ("layout/layout_profile_52dp_new_0".equals(tag)) {
                    return new StreakProfileBinding(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_profile_52dp_new is invalid. Received: " + tag);
            case 389:
                if ("layout/layout_profile_56dp_0".equals(tag)) {
                    return new ProfileCardBinding2(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_profile_56dp is invalid. Received: " + tag);
            case 390:
                if ("layout/layout_profile_56dp_white_bg_0".equals(tag)) {
                    return new AmbassadorStreakBinding(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_profile_56dp_white_bg is invalid. Received: " + tag);
            case 391:
                if ("layout/layout_profile_81dp_0".equals(tag)) {
                    return new ProfileDetailBinding(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_profile_81dp is invalid. Received: " + tag);
            case 392:
                if ("layout/layout_profile_comment_32dp_0".equals(tag)) {
                    return new PostCommentBinding4(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_profile_comment_32dp is invalid. Received: " + tag);
            case 393:
                if ("layout/layout_profile_emoji_topper_0".equals(tag)) {
                    return new EmojiItemBinding2(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_profile_emoji_topper is invalid. Received: " + tag);
            case 394:
                if ("layout/layout_profile_followers_count_0".equals(tag)) {
                    return new FollowersCountBinding(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_profile_followers_count is invalid. Received: " + tag);
            case 395:
                if ("layout/layout_profile_following_count_0".equals(tag)) {
                    return new FollowingCountBinding(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_profile_following_count is invalid. Received: " + tag);
            case 396:
                if ("layout/layout_profile_hamburger_0".equals(tag)) {
                    return new UserProfileBinding6(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_profile_hamburger is invalid. Received: " + tag);
            case 397:
                if ("layout/layout_profile_members_0".equals(tag)) {
                    return new ProfileSummaryBinding2(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_profile_members is invalid. Received: " + tag);
            case 398:
                if ("layout/layout_profile_supporters_0".equals(tag)) {
                    return new SupportersCountBinding(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_profile_supporters is invalid. Received: " + tag);
            case 399:
                if ("layout/layout_profile_weekly_summary_card_0".equals(tag)) {
                    return new WeeklySummaryCardBinding2(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_profile_weekly_summary_card is invalid. Received: " + tag);
            case 400:
                if ("layout/layout_reminded_by_0".equals(tag)) {
                    return new RemindedByBindingImpl(component, root);
                }
                // This is the last handled id. After it the switch ends, and any id above 400
                // falls through to the null return.
                throw new IllegalArgumentException("The tag for layout_reminded_by is invalid. Received: " + tag);
        }
        // Any layout id outside 351..400 ends up here and returns null rather than throwing. A
        // null result means this switch does not handle the id, not that the tag was wrong.
        return null;
    }

}
