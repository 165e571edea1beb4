package com.miretra.android.flow.other_user_profile

import analytics.Screen
import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.ProfileStatus
import binding.analyticsScreen
import app.binding.openContainerWithDefaults
import app.binding.sendContentAnalyticsWithLocation
import binding.setup
import app.binding.showListDialog
import app.binding.showToastIfContextAvailable
import com.miretra.android.R
import com.miretra.android.appdata.dto.profile.Cta
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.appdata.dto.response.remind.LoveMatchBannerModel
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.flow.ambassador.AmbassadorContainerFragment
import com.miretra.android.flow.clubs.model.JoinedClubsHeader
import com.miretra.android.flow.clubs.ui.ClubDetailsFragment
import com.miretra.android.flow.user.ui.interest_dailogs.OtherUserMutualInterestBottomSheet
import com.miretra.android.interfaces.PostViewMoreListener
import com.miretra.android.lwcommonui.dialogs.DMFirstMessageBottomSheetDialog
import com.miretra.android.lwcommonui.model.DMConversationModel
import com.miretra.android.lwcommonui.model.UserInterestModel
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.lwcore.model.UserProfileModel
import com.miretra.android.sendnote.ui.customViews.SpecialNoteView
import app.common.DmSheetLauncher
import app.common.hide
import app.common.setSafeClickListener
import common.show2
import app.databinding3.FragmentOtherUserDetailsBinding
import app.analytics.events3.MutualFollowersClickedEvent
import feed.FeedSource
import interests.InterestWidgetListener
import app.journal2.JournalAnswers
import com.miretra.android.lwanalytics.profile.UserProfileOpenedEventDto as EventDto
import report.ReportBottomSheet
import app.dispatch.Result2
import app.image.CommonUtils

// Screen that shows another user's profile: it sets up the views and click handlers,
// shows the profile's interests and the account-state UI, and opens the related
// screens from the profile.
class OtherUserDetailsFragment : LWBaseDialogFragment<OtherUserDetailsViewModel, FragmentOtherUserDetailsBinding>(),
    View.OnClickListener, ReportBottomSheet.ReportCallback, PostViewMoreListener, InterestWidgetListener,
    SpecialNoteView.OnCrossClickListener {

    internal lateinit var userId: String
    private lateinit var screenBounds: Rect

    @JvmField
    internal var isPrivateAccount: Boolean = false
    private var loveMatchBanner: LoveMatchBannerModel? = null
    private lateinit var bottomOptionsDialogListener: BottomOptionsDialogListener
    private lateinit var swipeRefreshListener: SwipeRefreshLayout.OnRefreshListener

    private var profile: UserProfileModel? = null
    private var otherUserInterestList: MutableList<UserInterestModel?>? = null

    internal var isBlockedByMe: Boolean = false
    internal var isAccountSuspended: Boolean = false
    private var otherUserProfileMenu: List<Cta>? = null

    private var isProfileEventSent = false

    private var paginationCursor: String? = null
    private var loading = false
    private var isPaginationEnded = false

    private var mutualFollowerCount = 0
    private lateinit var toolbarActionIcon: ImageView

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        val arg = Bundle()
        // Week and day are copied from this fragment's own arguments and are null when absent.
        arg.putString("arg_week_obj", arguments?.getString("arg_week_obj"))
        arg.putString("day", arguments?.getString("day"))
        arg.putString("eventTag", fid)
        arg.putParcelable("arg_journal_adapter_helper_dto", JournalAnswers.createHelperDto(this))

        toolbarActionIcon = requireView().findViewById<ImageView>(R.id.iv_three_dot_menu)
        binding.lwRecycler.initList(arg, this, FeedSource.OTHER_USER_SCREEN)
        binding.refreshLayout.setOnRefreshListener(swipeRefreshListener)
        // Counts as the bottom only when scrollY exactly equals the child height minus the
        // viewport height. For example, a 3000px child in a 1200px viewport triggers at scrollY
        // 1800. The loading and isPaginationEnded checks keep repeated scroll events from starting
        // a second request, and the button-visibility check runs on every scroll change.
        binding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { scrollV: View?, _, scrollY: Int, _, _ ->
            if (scrollY == (scrollV as NestedScrollView).getChildAt(0).measuredHeight - scrollV.measuredHeight) {
                // bottom of the scrollview is reached
                if (!loading && !isPaginationEnded) {
                    loadUserPosts()
                }
            }

            decideBottomButtonVisibility()
        })


        binding.clubList.setCallback { clubHeader: JoinedClubsHeader ->
            if (clubHeader.isJoined == true) {
                val clubId = clubHeader.clubId
                if (clubId != null) {
                    this.openJoinedClub(clubId)
                }
            } else {
                val bundleClub = ClubDetailsFragment.createArguments(clubHeader.clubId ?: "")

                activity.openContainerWithDefaults("clubDetails", bundleClub)
            }


        }

        // Both buttons route to the same profile action handler.
        binding.hapticButton.setOnClickListener(View.OnClickListener { v: View? -> this.handleProfileAction() })
        binding.messageButton.setOnClickListener { v: View? -> this.handleProfileAction() }
        binding.feedRecycler.setOnClickListener { v: View? -> this.openFollowedBy() }

        val views = listOf(binding.bioText)

        for (view in views) {
            setSafeClickListener(view) { v: View? -> this.openFollowedBy() }
        }

        setup(binding.feedRecycler)
        setSafeClickListener(binding.feedRecycler) { v: View? -> this.openFollowedBy() }

        setSafeClickListener(
            binding.ambassadorCta.linCta,
            { v: View? ->
                val selectedTab: AmbassadorContainerFragment.Companion.SelectedTab

                // A null LiveData value falls back to the regular ambassador tab.
                if (viewModel.isUserSuperAmbassadorLiveData.value == true) {
                    selectedTab = AmbassadorContainerFragment.Companion.SelectedTab.SELECTED_SUPER_AMBASSADOR
                } else {
                    selectedTab = AmbassadorContainerFragment.Companion.SelectedTab.SELECTED_AMBASSADOR
                }

                val bundle =
                    AmbassadorContainerFragment.createBundle(
                        analyticsScreen.screenName,
                        selectedTab,
                        userId
                    )

                requireActivity().openContainerWithDefaults("AmbassadorDetails", bundle)
            }
        )
        setSafeClickListener(binding.locationCta.linLocation) { v: View? -> }
        binding.setVerified(false)
        setSafeClickListener(toolbarActionIcon) { v: View? ->
            if (otherUserProfileMenu != null) {
                val options =
                    otherUserProfileMenu!!.map { it.label }
                        .toTypedArray()
                fireThreeDotMenuClickEvent()
                showListDialog(options, childFragmentManager, bottomOptionsDialogListener)
            }
        }
    }

    private fun isProfileImageVisible(): Boolean {
        val visibleRect = Rect()
        binding.footerLayout.getGlobalVisibleRect(visibleRect)
        // getGlobalVisibleRect fills visibleRect, and intersect returns true only when it overlaps
        // screenBounds.
        return visibleRect.intersect(screenBounds)
    }

    private fun applyOtherUserInterests(interestModels: MutableList<UserInterestModel?>?) {
        // Interests are hidden for private accounts and for a null or empty list.
        // otherUserInterestList is only replaced when the widget is shown, so otherwise it keeps
        // its earlier value.
        if (!isPrivateAccount && interestModels != null && !interestModels.isEmpty()) {
            otherUserInterestList = interestModels
            show2(binding.interestWidget)
            show2(binding.tvInterest)
            binding.interestWidget.removeAllChips()
            binding.interestWidget.setUseRootContainer(false)
            binding.interestWidget.setCheckable(false)
            binding.interestWidget.setMutualInterestEnabled(true)
            binding.interestWidget.setSortByPriority(false)
            binding.interestWidget.setInteractive(true)
            binding.interestWidget.setLoading(true)
            binding.interestWidget.setDataInterest(interestModels)
            binding.interestWidget.setInterestWidgetListener(this)
        } else {
            hide(binding.interestWidget)
            hide(binding.tvInterest)
        }

        // The profile-opened event fires at most once per fragment instance, even when interests
        // are applied again.
        if (!isProfileEventSent) {
            sendUserProfileOpenedEvent()
            isProfileEventSent = true
        }

        handleScrollToViewIfRequired()
    }

    internal fun loadUserPosts() {
        binding.lwRecycler.showLoading()
        loading = true
        // A null cursor is sent as an empty string, so the expression is never null and the !!
        // cannot throw. The loading flag is set before the request so the scroll listener does not
        // start another one.
        viewModel.loadUserPosts(userId, (if (paginationCursor == null) "" else paginationCursor)!!)
    }

    internal fun mCometChatCustomMessageCallback(
        conversationId: String?,
        lastLoginTimestamp: String?
    ) {
        viewModel.hideLoader()

        // Requires profile to be set before this is called; the !! throws if it is null.
        val firstName = profile!!.firstName
        val lastName = profile!!.lastName
        val userId = this.userId
        val profilePic = profile!!.profileImageURL
        val dmRequestState = viewModel.userBriefModelLiveData.value?.dmRequestState

        val conversationModel =
            DMConversationModel(
                firstName,
                lastName,
                userId,
                profilePic,
                conversationId,
                lastLoginTimestamp,
                dmRequestState
            )

        val bundle = Bundle()
        bundle.putString(
            "arg_dm_conversation_model",
            CommonUtils.toJson2(conversationModel)
        )
        bundle.putBoolean(
            DMFirstMessageBottomSheetDialog.key(),
            true
        )

        // The preference defaults to true, so the intro sheet is chosen until "dm_request_intro"
        // is stored as false.
        val targetType =
            if (preferences.getBoolean(
                    "dm_request_intro", true
                )
            ) DmSheetLauncher.DmSheetType.SHOW_INTRO_SHEET else DmSheetLauncher.DmSheetType.SHOW_ACCEPT_DENY_SHEET

        mRequestBottomSheetManager.showSheet(targetType, parentFragmentManager, bundle, TAG)
    }

    // shows the UI that matches the given profile state
    private fun manageUIAccordingToProfileState(profileState: String?) {
        // A null or unrecognised state falls to the else branch and restores the normal UI.
        // isAccountSuspended and isBlockedByMe are only set to true here and are left unchanged by
        // the other branches; BLOCKED_BY_OTHER sets no flag.
        if (profileState == ProfileStatus.SUSPENDED.profileState) {
            isAccountSuspended = true
            showAccountSuspendedUI()
        } else if (profileState == ProfileStatus.BLOCKED_BY_ME.profileState) {
            isBlockedByMe = true
            showBlockedByMeUI()
        } else if (profileState == ProfileStatus.BLOCKED_BY_OTHER.profileState) {
            showBlockedByOtherUserUI()
        } else {
            undoBlockUI()
            undoAccountSuspendedUI()
            undoBlockedByOtherUserUI()
            decideBottomButtonVisibility()
        }
    }

    private fun handleCrossClickResult(result: Result2<Boolean?>) {
        if (result is Result2.Failure) {
            val error = result.error
            val msg: String

            // Uses the server message when one is present and the generic string otherwise.
            // Success and Loaded need no handling here.
            if (error?.error != null && error.error!!.message != null) {
                msg = error.error!!.message!!
            } else {
                msg = getString(R.string.something_went_wrong)
            }
            showToastIfContextAvailable(msg, requireContext())
        } else if (result is Result2.Success) {
        } else if (result is Result2.Loaded) {
        }
    }

    private fun reloadPostsAfterSticky() {
        // Paging state is cleared first because loadUserPosts reads paginationCursor when it
        // builds the request.
        clearPaginationState()
        loadUserPosts()
    }

    private fun openJalnoRaDetailScreen(
        viewModel: FilledContentModel<BlankGeneralModel?>,
        openKeyboardOnLoad: Boolean
    ) {
        val arg = Bundle()
        arg.putBoolean(
            "ARG_IS_VIEW_MORE_WAS_VISIBLE_IN_PARENT",
            viewModel.isViewMoreShown
        )
        arg.putString("argClubAnswerId", viewModel.id)
        arg.putString("argClubId", viewModel.clubId)
        arg.putBoolean("arg_open_keyboard_on_load", openKeyboardOnLoad)
        arg.putSerializable("from_screen", Screen.PROFILE)

        activity.openContainerWithDefaults("entry_detail", arg)

        // Analytics are sent after the detail screen is opened, using the profile location when it
        // is known.
        sendContentAnalyticsWithLocation(
            analyticsScreen.screenName,
            viewModel,
            profile?.location
        )
    }

    private fun openCommonInterestDialog(mutualInterests: MutableList<UserInterestModel?>) {
        val userDetailModel = viewModel.userBriefModelLiveData.value
        val userProfile = userDetailModel?.profile
        if (userProfile != null) {
            val source = screenName.screenName
            val sheet =
                OtherUserMutualInterestBottomSheet.newInstance(
                    userProfile,
                    mutualInterests,
                    userDetailModel?.cta,
                    source,
                    userDetailModel?.userId,
                    loveMatchBanner
                )
            sheet.show(childFragmentManager, "javaClass")
        }
    }

    private fun openFollowedBy() {
        // Tracks whatever count is held at tap time, which is 0 until it has been updated.
        MutualFollowersClickedEvent(mutualFollowerCount).track()
        val arg = Bundle()
        arg.putString("toolbar_title", getString(R.string.Followed_By))
        arg.putString("other_user_id", userId)
        activity.openContainerWithDefaults(
            "followedByFragment",
            arg,
            addToBackStack = true
        )
    }

    /**
     * Each title is the same text as its constant name.
     */
    enum class ProfileActionType(val title: String) {
        RELATIONSHIP("RELATIONSHIP"),
        REPORT_USER("REPORT_USER")
    }

    companion object {
        /**
         * The other user's id is stored both on its own key and inside the serialized event data.
         * The activity id is null unless it is given.
         */
        fun createArguments(
            eventDto: EventDto,
            shouldMarkProfileAsSaved: Boolean = false,
            activityId: String? = null
        ): Bundle {
            val args = Bundle()
            args.putString("arg_activity_id", activityId)
            args.putBoolean("SAVE_PROFILE_SEARCH", shouldMarkProfileAsSaved)
            args.putSerializable("argNavigatedFromScreen", eventDto.navigatedFromScreen)
            args.putString("OTHERUSERID", eventDto.otherUserId)
            args.putString("argEventData", CommonUtils.toJson2(eventDto))
            return args
        }
    }
}
