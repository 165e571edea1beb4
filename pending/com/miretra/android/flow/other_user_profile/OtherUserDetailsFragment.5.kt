package com.miretra.android.flow.other_user_profile

import app.binding.FollowAction
import analytics.Screen
import app.analytics.invite.NavigationSource
import app.binding.FollowAction as BlockAction
import app.binding.HomeRefreshNotifier
import app.binding.clearJournalEmojis
import app.binding.getAnalyticsScreen
import app.binding.openContainerWithDefaults
import app.binding.sendContentAnalyticsWithLocation
import app.binding.sendEmojiEvents
import app.analytics.events4.AddLocationClickedEvent
import app.clubs.ClubClickedEvent
import views.hide
import views.show
import app.databinding3.FragmentOtherUserDetailsBinding
import app.dispatch.EventMessage
import app.events.ambassador.AmbassadorType
import followevents.FollowActionEvent
import app.image.CommonUtils
import app.image.NetworkUtils
import app.screen2.ScreenName
import app.screen2.SectionName
import com.miretra.android.flow.common.LocationFlowNavigator
import com.miretra.android.lwanalytics.profile.UserProfileOpenedEventDto as EventDto
import interests.InterestWidgetListener
import report.ReportReasonsBottomSheet
import kotlinx.coroutines.launch
import mn.c_2

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.miretra.android.appdata.dto.request.EmojiResetRequest
import com.miretra.android.appdata.dto.response.clubs.report.ReportReasonsResponse
import com.miretra.android.appdata.dto.response.clubs.report.ReportUserResponse
import com.miretra.android.appdata.dto.response.daily.ClubInfoModel
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.flow.clubs.ui.ClubDetailsFragment
import com.miretra.android.flow.clubs.ui.JoinedClubDetailsFragment
import com.miretra.android.flow.clubs.ui.clubWeeklyContainer.ClubWeeklyContainerFragment
import com.miretra.android.flow.clubs.ui.dialogs.report.ReportUserSuccessBottomSheet
import com.miretra.android.flow.home.ui.HomeNewActivity
import com.miretra.android.interfaces.PostViewMoreListener
import com.miretra.android.lwcommonui.model.UserLocationModel
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.lwcore.model.UserProfileModel
import com.miretra.android.sendnote.ui.customViews.SpecialNoteView

// Profile screen of another user: opens related screens, shows top posts and handles
// relationship, report and emoji reset results.
class OtherUserDetailsFragment: LWBaseDialogFragment<OtherUserDetailsViewModel, FragmentOtherUserDetailsBinding>(),
    View.OnClickListener, ReportReasonsBottomSheet.ReportCallback, PostViewMoreListener, InterestWidgetListener,
    SpecialNoteView.OnCrossClickListener {

    private lateinit var userId: String

    private var profile: UserProfileModel? = null
    private val topPosts = mutableListOf<FilledContentModel<BlankGeneralModel>>()

    private var actionPerformed: String? = null
    private val REPORT: String

    private fun openJoinedClub(clubId: String) {
        // Redirect through HomeNewActivity only when the weekly container is off; otherwise a
        // container is opened from whatever activity hosts this fragment.
        if(activity is HomeNewActivity && !clubAbHandle.isWeeklyContainerEnabled()) {
            lifecycleScope.launch {
                (activity as HomeNewActivity).redirectToJoinedClub(clubId = clubId, navigatedFrom)
            }
        } else {
            if(clubAbHandle.isWeeklyContainerEnabled()) {
                val args = ClubWeeklyContainerFragment.getArgs(clubId = clubId)
                activity.openContainerWithDefaults("ClubWeeklyContainer", args = args)
            } else {
                val args = JoinedClubDetailsFragment.createArguments(clubId = clubId, shouldRequestNewScreen = true)
                args.putString("toolbar_title", "")
                // Not added to the back stack, unlike the weekly container path, which keeps the
                // default.
                activity?.let { it.openContainerWithDefaults("joinedClubDetails", args = args, shouldAddToBackStack = false) }
            }
        }
    }

    private fun openLocationBottomSheet() {
        if (NetworkUtils.hasLocationAccess()) {
            // Without a loaded location nothing opens, even when location access is granted.
            val profile: UserLocationModel = (viewModel as OtherUserDetailsViewModel).userBriefModelLiveData.value?.profile?.location ?: return
            val args = Bundle().apply {
                putSerializable("arg_from_screen", NavigationSource.PROFILE)
                putParcelable(
                    "arg_user_location_model",
                    (viewModel as OtherUserDetailsViewModel).userBriefModelLiveData.value?.profile?.location
                )
                putString("navigated_from", this@OtherUserDetailsFragment.getAnalyticsScreen().screenName)
            }
            activity.openContainerWithDefaults("DorbeDorFragment", args = args)
        } else {
            // Without location access the click is tracked as a locate-me prompt with the CTA not
            // visible, then the locate-me sheet is shown instead.
            AddLocationClickedEvent(screenName = screenName, locateMeCTAVisible = false).track()
            val bottomSheetType = LocationFlowNavigator.BottomSheetType.SHOW_LOCATE_ME_BOTTOMSHEET
            mLocationBottomSheetManager.showBottomSheet(bottomSheetType, parentFragmentManager)
        }

    }

    private fun openNonJoinedClubDetail(clubId: String) {
        val args = ClubDetailsFragment.createArguments(clubId = clubId)
        activity.openContainerWithDefaults("clubDetails", args = args, shouldRequestNewScreen = true)
    }

    private fun openPostDetailScreen(entryModel: FilledContentModel<BlankGeneralModel>, openKeyboardOnLoad: Boolean) {
        val args = Bundle().apply {
            putString("answer_id", entryModel.id)
            putSerializable("from_screen", Screen.PROFILE)
            putBoolean("ARG_IS_VIEW_MORE_WAS_VISIBLE_IN_PARENT", entryModel.isViewMoreShown)
            putBoolean("arg_open_keyboard_on_load", openKeyboardOnLoad)
        }
        activity.openContainerWithDefaults("entry_detail", args = args, shouldRequestNewScreen = true)

        sendContentAnalyticsWithLocation(screenName = getAnalyticsScreen().screenName, entry = entryModel, profile?.location)
    }

    private fun openPostDetailWithBundle(bundle: Bundle) {
        val args = Bundle().apply {
            putSerializable("from_screen", Screen.PROFILE)
            // This path always opens the detail with the keyboard up, unlike openPostDetailScreen
            // where the caller decides.
            putBoolean("arg_open_keyboard_on_load", true)
        }
        val clubId = bundle.getString("clubId")
        val answerId = bundle.getString("answer_id")

        // Nothing opens unless the bundle carries at least one of the two ids.
        if (answerId != null || clubId != null) {
            // The club-comment keys are used only when the flag is set and clubId is non-empty; in
            // every other case answerId goes under the plain key.
            if (bundle.getBoolean("IS_CLUB_COMMENT") && !clubId.isNullOrEmpty()) {
                args.putString("argClubAnswerId", answerId)
                args.putString("argClubId", clubId)
            } else {
                args.putString("answer_id", answerId)
            }
            activity.openContainerWithDefaults("entry_detail", args = args)

        }
    }

    private fun openPostDetails(model: FilledContentModel<BlankGeneralModel>,
            fromScreen: Screen) {
        val args = Bundle().apply {
            putString("answer_id", model.id)
            putSerializable("from_screen", fromScreen)
            putBoolean("ARG_IS_VIEW_MORE_WAS_VISIBLE_IN_PARENT", model.isViewMoreShown)
        }
        activity.openContainerWithDefaults("entry_detail", args = args, shouldRequestNewScreen = true)

        sendContentAnalyticsWithLocation(Screen.PROFILE.screenName, model, profile?.location)

    }


    @SuppressLint("NotifyDataSetChanged")
    private fun populateTopPosts(posts: List<FilledContentModel<BlankGeneralModel>>): FragmentOtherUserDetailsBinding {
        val localBinding = binding

        // On an empty list only the views are hidden; topPosts keeps its previous entries.
        if (posts.isNullOrEmpty()) {
            localBinding.recyclerTopPosts.hide()
            localBinding.txtTopPostsTitle.hide()
        } else {
            // topPosts is a val, so it is refilled in place and the adapter is told the whole set
            // changed.
            topPosts.clear()
            topPosts.addAll(posts)
            localBinding.recyclerTopPosts.adapter?.notifyDataSetChanged()
            localBinding.recyclerTopPosts.show()
            localBinding.txtTopPostsTitle.show()
            handleScrollToViewIfRequired()
        }

        return localBinding
    }


    private fun onRelationShipChanged(fragment: OtherUserDetailsFragment, response: HashMap<String, Any?>?) {
        // A null response throws here; a change for any user other than this profile is ignored.
        if(!response!!.containsKey(fragment.userId)) return
        fragment.binding.isPrivate = false
        fragment.binding.linearContainer.visibility = View.GONE
        fragment.binding.groupOne.visibility  = View.VISIBLE

        fragment.reloadUserDetails()
        fragment.loadUserClubs()
        // Posts are reloaded from the first page only after block or unblock, since other
        // relationship changes keep the same posts.
        if (fragment.actionPerformed == BlockAction.BLOCK.action || fragment.actionPerformed == BlockAction.UNBLOCK.action) {
            fragment.clearPaginationState()
            fragment.loadUserPosts()
        }
        // The other screens are notified 500 ms later, after the reloads above have been started.
        Handler().postDelayed({
            c_2.c().o(EventMessage(null, 10, fragment.fid))
            c_2.c().o(EventMessage(null, 247, fragment.fid))
            HomeRefreshNotifier.notifyRefresh()
        }, 500)
    }

    private fun onReportReasonsResponse(fragment: OtherUserDetailsFragment, response: ReportReasonsResponse?) {
        // Throws when the response is null.
        fragment.showReasonCodesBottomSheet(response!!)
    }

    private fun onReportUserResponse(context: OtherUserDetailsFragment, response: ReportUserResponse) {
        context.reloadUserDetails()
        // The success sheet appears 50 ms after the reload starts; closing it leads straight to
        // the block prompt with the REPORT source.
        Handler().postDelayed({
            ReportUserSuccessBottomSheet.openDialog( response.data ) {
                it.dismiss()
                context.showBlockThisUserBottomSheet(context.REPORT)
            }.show(context.childFragmentManager, ReportUserSuccessBottomSheet::class.java.simpleName)
        }, 50)
    }

    private fun resetEmojis(emojiType: String, item: FilledContentModel<BlankGeneralModel>) {
        // A null row means nothing was cleared locally, so no reset request is sent, but the emoji
        // events below are sent in either case.
        val row = clearJournalEmojis(emojiType, item.id, binding.lwRecycler.lwContainerAdapter)
        if (row != null) {
            val category = row.contentData!!.template.category
            // Club moments and posts use the club reset call by content id; any other category
            // must be non-null or this throws.
            if (category != "clubMoments" && category != "jalnoRa") {
                (viewModel as OtherUserDetailsViewModel).resetEmojiRequest(
                        EmojiResetRequest(
                                contentId = row.contentData!!.id,
                                category = category!!
                        )
                )
            } else {
                (viewModel as OtherUserDetailsViewModel).resetClubEmojiRequest(row.contentData!!.id)
            }
        }

        sendEmojiEvents(
                contentModel = item,
                club_id = item.clubId,
                clubName = item.template.clubName,
                screenName = Screen.PROFILE.screenName
        )
    }

    private fun resolveAmbassadorType(): String {
        // Super ambassador status wins over the profile field; with no profile loaded the result
        // is NA.
        return if ((viewModel as OtherUserDetailsViewModel).isUserSuperAmbassadorLiveData.value == true) {
            AmbassadorType.SUPER.value
        } else if(profile?.ambassador == null) {
            AmbassadorType.NA.value
        } else AmbassadorType.NORMAL.value
    }

    private fun sendClubClickedEvent(clubInfo: ClubInfoModel) {
        // Clicks from this screen are always reported under the INVITED section with zero for the
        // position and count fields.
        ClubClickedEvent(
            ScreenName.PROFILE,
            clubInfo.title,
            clubInfo.clubId,
            0,
            clubInfo.membersCount,
            0,
            SectionName.INVITED,
            0,
            false
        ).track()
    }

    private fun sendUnFollowEvent() {
        FollowActionEvent(FollowAction.UNFOLLOW_CLICKED, userId, Screen.PROFILE.screenName).track()
    }

    private fun sendUnFollowIntentEvent() {
        FollowActionEvent(FollowAction.UNFOLLOW_INTENT_SHOWN, userId, Screen.PROFILE.screenName).track()
    }

    /**
     * The target user id travels under OTHERUSERID, and the whole event is also stored as a
     * payload string under argEventData.
     */
    companion object {
        fun createArguments(
            eventDto: EventDto,
            isSavedProfileSearch: Boolean = false,
            activityId: String? = null): Bundle = Bundle().apply {
            putString("arg_activity_id", activityId)
            putBoolean("SAVE_PROFILE_SEARCH", isSavedProfileSearch)
            putSerializable("argNavigatedFromScreen", eventDto.navigatedFromScreen)
            putString("OTHERUSERID", eventDto.userId)
            putString("argEventData",
                CommonUtils.createPayload(eventDto))
        }
    }

    /**
     * Each title is the same text as the constant's name.
     */
    enum class ProfileActionType(val title: String) {
        RELATIONSHIP("RELATIONSHIP"),
        REPORT_USER("REPORT_USER")
    }

}
