/*
 * Maps a string tag to a new, empty Fragment and attaches the caller's Bundle to it as that
 * fragment's arguments. A caller passes a screen tag and an optional Bundle to the one companion
 * function. The when expression picks the fragment class, and the also block then stores the
 * bundle on the new instance before returning it. No state is kept between calls, so each call
 * yields a separate instance and leaves any earlier fragment for the same tag untouched. A tag
 * with no matching branch ends in a thrown error rather than a fallback screen.
 */
package com.miretra.android.lwbase

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.miretra.android.club.ui.ClubInfoFragmentNew
import com.miretra.android.flow.ambassador.AmbassadorContainerFragment
import com.miretra.android.flow.clubs.ui.ClubDetailsFragment
import com.miretra.android.flow.clubs.ui.ClubsContainerFragment
import com.miretra.android.flow.clubs.ui.JoinedClubDetailsFragment
import com.miretra.android.flow.clubs.ui.JoinedDiscoveryFragment
import com.miretra.android.flow.clubs.ui.MyClubFeedFragment
import com.miretra.android.flow.clubs.ui.clubWeeklyContainer.ClubWeeklyContainerFragment
import com.miretra.android.flow.conversations.letter.LetterContainerFragment
import com.miretra.android.flow.conversations.preview.PreviewContainerFragment
import com.miretra.android.flow.conversations.ui.AddGroupParticipantsFragment
import com.miretra.android.flow.conversations.ui.AllActiveConvoForPackFragment
import com.miretra.android.flow.conversations.ui.AllActiveConvoFragment
import com.miretra.android.flow.conversations.ui.ConversationContactSelectionFragment
import com.miretra.android.flow.conversations.ui.ConversationContainerFragment
import com.miretra.android.flow.conversations.ui.ConversationInfoFragment
import com.miretra.android.flow.conversations.ui.NewConvoCategoriesDetailFragment
import com.miretra.android.flow.conversations.ui.NewConvoCollectionDetailFragment
import com.miretra.android.flow.conversations.ui.PackDetailFragment
import com.miretra.android.flow.conversations.ui.PacksLibraryFragment
import com.miretra.android.flow.conversations.ui.SelectUserFragment
import com.miretra.android.flow.badges.ui.ViewBadgeFragment
import com.miretra.android.flow.discover.DorbeDorFragment
import com.miretra.android.flow.friendship.AcceptedInvitesFragment
import com.miretra.android.flow.friendship.FollowRequestFragment
import com.miretra.android.flow.friendship.FriendshipsFragment
import com.miretra.android.flow.friendship.NewUpdateFragment
import com.miretra.android.flow.friendship.PendingInvitesFragment
import com.miretra.android.flow.friendship.adapter.InvitedByYouFragment
import com.miretra.android.flow.friendTabNew.ui.FriendRelationListFragment
import com.miretra.android.flow.group.createGroup.EnterGroupNameFragment
import com.miretra.android.flow.group.createGroup.GroupMemberSelectionFragment
import com.miretra.android.flow.group.groupInfo.GroupInfoFragment
import com.miretra.android.flow.group.groupInfo.UpdateGroupMembersFragment
import com.miretra.android.flow.group.groupInfo.UpdateGroupNamePhotoFragment
import com.miretra.android.flow.group.ui.AvatarImageListFragment
import com.miretra.android.flow.group.ui.ComplimentBS
import com.miretra.android.flow.group.ui.ConvoBS
import com.miretra.android.flow.group.ui.GroupFeedFragment
import com.miretra.android.flow.group.ui.PromptBS
import com.miretra.android.flow.home.CampaignDetailFragment
import com.miretra.android.flow.home.SpotlightHIWDetailScreen
import com.miretra.android.flow.home.ui.HomePostDetailFragment
import com.miretra.android.flow.home.ui.UserListFragment
import com.miretra.android.flow.inviteFriends.dialog.InviteFriendsFragmentNew
import com.miretra.android.flow.listen.ListenContainerFragment
import com.miretra.android.flow.onboarding.ui.OBCheckListFragment
import com.miretra.android.flow.onboarding.ui.newFlow.OBFindPeopleFragment
import com.miretra.android.flow.onboarding.ui.newFlow.OBRecommendationIntroFragment
import com.miretra.android.flow.other_user_profile.OtherUserDetailsFragment
import com.miretra.android.flow.path.SearchPhotoFragment
import com.miretra.android.flow.previousPath.ui.PreviousPathJourneyFragment
import com.miretra.android.flow.recommendation.LearnMoreDetailFragment
import com.miretra.android.flow.recommendation.LearnMoreFragment
import com.miretra.android.flow.recommendation.MeetFriendsCheckListFragment
import com.miretra.android.flow.recommendation.RecommendationContainerFragment
import com.miretra.android.flow.recommendation.RecommendationQuestionsFragment
import com.miretra.android.flow.searchFriend.SearchFriendsFragmentNew
import com.miretra.android.flow.setting.permission.ui.PermissionFragment
import com.miretra.android.flow.setting.ui.CommentMentionSettingsFragment
import com.miretra.android.flow.setting.ui.InfoFragment
import com.miretra.android.flow.setting.ui.PrivacyFragment
import com.miretra.android.flow.setting.ui.SettingFragment
import com.miretra.android.flow.shareable.ui.InterventionFullPopupFragment
import com.miretra.android.flow.shareable.ui.WeeklyShareableFragment
import com.miretra.android.flow.user.ui.MeFragment
import com.miretra.android.flow.user.me.UpdateBannersFragment
import com.miretra.android.flow.user.ui.BucketFeedFragment
import com.miretra.android.flow.user.ui.ProfileBannerPreviewFragment
import com.miretra.android.flow.user.ui.ProfileDPFragment
import com.miretra.android.flow.user.ui.UserFragment
import com.miretra.android.flow.user.ui.follow.follow_container.FollowContainerFragment
import com.miretra.android.flow.user.ui.follow.followers.CommonFollowersFragment
import com.miretra.android.flow.user.ui.interest_dailogs.SelfInterestUpdateFragment
import com.miretra.android.flow.user.ui.weekly_summary.WeeklySummaryDetailFragment
import com.miretra.android.flow.user.ui.weekly_summary.WeeklySummaryFeedFragment
import com.miretra.android.flow.userProfile.ui.TopSupportersFragment
import com.miretra.android.flow.userProfile.ui.UpdateBioFragment
import com.miretra.android.flow.userProfile.ui.UserProfileFragment
import com.miretra.android.lwbase.remindFriend.RemindUserListFragment
import com.miretra.android.lwcommonui.view.ShareSelfQRCodeFragment
import com.miretra.android.lwcore.ui.fillpath.FillPathFragmentNew
import com.miretra.android.sendnote.ui.SendNoteFragment

/**
 * The class has no properties and no constructor logic. All of its behavior lives in the companion
 * object, so callers use FragmentFactory.createFragment directly and never need an instance.
 */
class FragmentFactory {
    /**
     * Kotlin code reaches the function as a static-style call through the companion object. Java
     * code reaches it through FragmentFactory.Companion, because there is no JvmStatic annotation.
     */
    companion object {
       /**
        * Returns a freshly built fragment for tag, with bundle as its arguments. Matching uses
        * exact, case-sensitive string equality, so "settings" matches but "Settings" does not.
        * Tags that begin with a space, such as " fill_path" or " view_badge", match only when the
        * caller includes that leading space. Tag strings must be passed exactly as written here,
        * even where they differ from the class name. A null bundle is allowed and leaves the
        * fragment with null arguments. An unknown tag throws NotImplementedError, which is a
        * Kotlin Error rather than an Exception, so a catch of Exception around this call does not
        * stop it.
        */
       fun createFragment(tag: String, bundle: Bundle?): Fragment {
            // The when is used as an expression, and every branch produces a Fragment subclass, so
            // its type is Fragment. Branches are checked from top to bottom and the first equal
            // tag wins. No tag appears twice, but "DiscoveryFragment" and
            // "JoinedDiscoveryFragment" both build JoinedDiscoveryFragment, so either name opens
            // the same screen. Every fragment is built with its no-argument constructor, so any
            // data a screen needs must travel in the bundle. That matches how the fragment
            // framework rebuilds fragments after the process is recreated. A new screen needs a
            // tag not used above, because a repeated tag would never be reached.
            return when (tag) {
                "enterGroupNameFragment" -> EnterGroupNameFragment()
                "settings" -> SettingFragment()
                "app_info" -> InfoFragment()
                "PrivacySettingFragment" -> PrivacyFragment()
                "show_other_user_profile" -> OtherUserDetailsFragment()
                "user_profile" -> UserProfileFragment()
                "activity_screen" -> NewUpdateFragment()
                "conversation_preview" -> PreviewContainerFragment()
                "updateGroupMemebers" -> UpdateGroupMembersFragment()
                "groupInfoFragment" -> GroupInfoFragment()
                "UpdateGroupNamePhotoFragment" -> UpdateGroupNamePhotoFragment()
                "GroupPrompt" -> PromptBS()
                "groupFeed" -> GroupFeedFragment()
                "hideFromContactSelection" -> SelectUserFragment()
                "GroupConvo" -> ConvoBS()
                "GroupCompliment" -> ComplimentBS()
                " contact_selection" -> ConversationContactSelectionFragment()
                "add_participent" -> AddGroupParticipantsFragment()
                "conversation_info" -> ConversationInfoFragment()
                " fill_path" -> FillPathFragmentNew()
                " update_bio" -> UpdateBioFragment()
                "entry_detail" -> HomePostDetailFragment()
                " permission_view" -> PermissionFragment()
                "conversation_container" -> ConversationContainerFragment()
                "ubuntu_list" -> UserListFragment()
                "findPeopleFragment" -> OBFindPeopleFragment()
                "spotlightHiwDetailScreen" -> SpotlightHIWDetailScreen()
                "groupContactSelection" -> GroupMemberSelectionFragment()
                "DorbeDorFragment" -> DorbeDorFragment()
                "search_photo" -> SearchPhotoFragment()
                "ObChecklistFragment" -> OBCheckListFragment()
                " remind_journal_view" -> RemindUserListFragment()
                "inviteFriendsFragment" -> InviteFriendsFragmentNew()
                "followedByFragment" -> CommonFollowersFragment()
                " search_friends" -> SearchFriendsFragmentNew()
                "learnMoreFragment" -> LearnMoreFragment()
                "learnMoreItemViewFragment" -> LearnMoreDetailFragment()
                "clubContainerFragment" -> ClubsContainerFragment()
                "clubDetails" -> ClubDetailsFragment()
                "clubInfo" -> ClubInfoFragmentNew()
                "previous_week_path" -> PreviousPathJourneyFragment()
                "weeklySummaryFragment" -> WeeklySummaryFeedFragment()
                "openProfileDP" -> ProfileDPFragment()
                "DiscoveryFragment" -> JoinedDiscoveryFragment()
                "JoinedDiscoveryFragment" -> JoinedDiscoveryFragment()
                "joinedClubDetails" -> JoinedClubDetailsFragment()
                "AmbassadorDetails" -> AmbassadorContainerFragment()
                "selfUserQRCodeFragment" -> ShareSelfQRCodeFragment()
                "answerThreeQuestionsFragment" -> RecommendationQuestionsFragment()
                "obAnswerThreeQuestionsFragment" -> OBRecommendationIntroFragment()
                "weeklySummaryDetailFragment" -> WeeklySummaryDetailFragment()
                "InvitedByYouFragment" -> InvitedByYouFragment()
                "PendingInvitesFragment" -> PendingInvitesFragment()
                "AcceptedInvitesFragment" -> AcceptedInvitesFragment()
                "InterventionFullPopupFragment" -> InterventionFullPopupFragment()
                "CampaignDetailsFragment" -> CampaignDetailFragment()
                " conversation" -> PackDetailFragment()
                "commentSetting" -> CommentMentionSettingsFragment()
                "sendFollowNoteFragment" -> SendNoteFragment()
                "letterContainerView" -> LetterContainerFragment()
                " all_active_conversations" -> AllActiveConvoFragment()
                "allActiveConvoForPack" -> AllActiveConvoForPackFragment()
                "avatarImageListFragment" -> AvatarImageListFragment()
                "followRequestFragment" -> FollowRequestFragment()
                "MeetFriendsChecklistFragment" -> MeetFriendsCheckListFragment()
                "ListenContainerFragent" -> ListenContainerFragment()
                "packs_library" -> PacksLibraryFragment()
                "RecommendationFragment" -> RecommendationContainerFragment()
                "myClubFeed" -> MyClubFeedFragment()
                " bucketFeedFragment" -> BucketFeedFragment()
                "TopSupportersFragment" -> TopSupportersFragment()
                "UpdateBannersFragment" -> UpdateBannersFragment()
                "MeFragment" -> MeFragment()
                "categoryConvo" -> NewConvoCategoriesDetailFragment()
                "ProfileBannerPreviewFragment" -> ProfileBannerPreviewFragment()
                "weeklyShareableFragment" -> WeeklyShareableFragment()
                " userHistoryFragment" -> UserFragment()
                "collectionConvo" -> NewConvoCollectionDetailFragment()
                "FollowContainerFragment" -> FollowContainerFragment()
                "SelfInterestUpdateFragment" -> SelfInterestUpdateFragment()
                "ClubWeeklyContainer" -> ClubWeeklyContainerFragment()
                "friendshipsFragment" -> FriendshipsFragment()
                "friend_relation_list" -> FriendRelationListFragment()
                " view_badge" -> ViewBadgeFragment()

                else -> throw NotImplementedError()
            }.also {
                // The also block runs after a branch has built the fragment and before the
                // fragment is returned, while the instance is still unattached. The fragment
                // framework accepts new arguments only before a fragment is added and its state
                // saved, so setting them here keeps that order. The unknown-tag branch throws
                // before also runs, so in that case nothing is assigned. also returns the same
                // instance, so the caller receives the fragment that carries these arguments.
                it.arguments = bundle
            }
        }
    }
}
