package com.miretra.android.flow.other_user_profile

import analytics.Screen
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.binding.AppUtils
import app.binding.FollowAction as BlockAction
import app.chat3.FriendRequestState
import app.jalnora.report.ReportJalnoRaUsecase
import app.databinding3.FragmentOtherUserDetailsBinding
import app.events.ReportSubcategorySelectedEvent
import app.analytics.events3.FollowEventData
import com.miretra.android.lwanalytics.profile.UserProfileOpenedEventDto as EventDto
import app.image.CommonUtils
import com.miretra.android.appdata.dto.profile.Cta
import com.miretra.android.appdata.dto.request.HideJournalRequestModel
import com.miretra.android.appdata.dto.response.clubs.report.ReportBottomSheetHeader
import com.miretra.android.appdata.dto.response.clubs.report.ReportOption
import com.miretra.android.appdata.dto.response.remind.LoveMatchBannerModel
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.flow.clubs.ui.dialogs.report.ReportBottomSheetDialog
import com.miretra.android.flow.clubs.ui.dialogs.report.ReportReasonBottomDialog
import com.miretra.android.interfaces.PostViewMoreListener
import com.miretra.android.lwcommonui.model.UserInterestModel
import com.miretra.android.lwcore.model.UserProfileModel
import com.miretra.android.sendnote.ui.customViews.SpecialNoteView
import interests.InterestWidgetListener
import kotlinx.coroutines.launch

class OtherUserDetailsFragment :
    LWBaseDialogFragment<OtherUserDetailsViewModel, FragmentOtherUserDetailsBinding>(), View.OnClickListener,
    ReportJalnoRaUsecase.ReportCallback, PostViewMoreListener, InterestWidgetListener,
    SpecialNoteView.OnCrossClickListener {

    private var activityId: String = ""

    private var profile: UserProfileModel? = null
    private var otherUserInterestList: List<UserInterestModel>? = null

    private var postStickyEvent = false
    private var viaPopup = false
    private var scrolledToViewRequest: String? = null


    private var profileActionCTA: Cta? = null
    private var loveMatchBanner: LoveMatchBannerModel? = null

    internal lateinit var userId: String

    internal var mSelectedSubCategory: String? = null

    private var actionPerformed: String? = null

    companion object {
        /**
         * Builds the bundle that initArgs reads back. The "OTHERUSERID" and "arg_activity_id" keys
         * must match it. A null activityId is stored as null and read back as an empty string.
         */
        fun createArguments(
            eventDto: EventDto, saveProfileSearch: Boolean = false, activityId: String? = null
        ): Bundle {
            val bundle = Bundle()
            bundle.putString("arg_activity_id", activityId)
            bundle.putBoolean("SAVE_PROFILE_SEARCH", saveProfileSearch)
            bundle.putSerializable("argNavigatedFromScreen", eventDto.navigatedFrom)
            bundle.putString("OTHERUSERID", eventDto.otherUserId)
            // The whole EventDto travels as JSON, alongside the separate navigatedFrom and
            // otherUserId entries.
            bundle.putString("argEventData", CommonUtils.toJson2(eventDto))

            return bundle
        }
    }

    /**
     * Opens the DM request flow when a request was denied or is pending, otherwise opens the conversation.
     */
    private fun handleActiveDmClick() {
        // Set before branching, so both the request flow and the conversation path see it.
        postStickyEvent = true
        Log.i("AAA", "postStickyEvent=true-iv_dm_icon_active}")

        // The request flow opens only when this flag is on and the state is DENIED or
        // PENDING_REQUEST. Any other state, or a null brief model, falls through to the plain
        // conversation.
        val dmAcceptDenyFlowEnable = AppPrefs.getBoolean("dm_accept_deny_flow_enabled", false)
        if (dmAcceptDenyFlowEnable && (viewModel.userBriefModelLiveData.value?.dmRequestState == FriendRequestState.DENIED.state || viewModel.userBriefModelLiveData.value?.dmRequestState == FriendRequestState.PENDING_REQUEST.state)) {
            // userId is lateinit and left unset when the arguments carry no user id. Without it
            // this branch does nothing.
            if (::userId.isInitialized) {
                setLoader(binding.relativeFooter)
                checkIfDmRequestIsRead()
                dismissExistingSnackBar()
                viewModel.showLoader()
                lifecycleScope.launch {
                    dmFlowLauncher.openDmRequest(
                        userId, CometChatCallbackAdapter(this@OtherUserDetailsFragment)
                    )
                }
            }
        } else {
            // The request state is forwarded only while the flag is on. Otherwise an empty string
            // is passed.
            dmFlowLauncher.openConversation(
                requireActivity(),
                userId,
                if (AppPrefs.getBoolean(
                        "dm_accept_deny_flow_enabled", false
                    )
                ) viewModel.userBriefModelLiveData.value?.dmRequestState else "",
                Screen.PROFILE.screenName
            )
        }
    }

    private fun handleProfileAction(isScrollToViewIfRequired: Boolean) {
        val action = profileActionCTA?.action
        if (action != null) {
            when (action) {
                // Unfollow does not change the relation here. It only shows the confirmation, and
                // on a scroll-to-view call it does nothing at all. The early return skips the
                // relation change below.
                BlockAction.UN_FOLLOW.action -> {
                    if (!isScrollToViewIfRequired) {
                        sendUnFollowIntentEvent()
                        showUnFollowConfirmationOption()
                    }
                    return
                }

                BlockAction.FOLLOW.action -> {
                    viewManager.trackFollowEvent(
                        eventData = FollowEventData(
                            currentScreen = Screen.PROFILE,
                            locationName = "",
                            activityMasterId = -1,
                            isGroupActivity = false,
                            activityVariant = "",
                            activityFilter = "",
                            city = profile?.location?.cityName,
                            country = profile?.location?.countryFullName,
                            interestName = null,
                            interestsOnProfileCount = otherUserInterestList?.size,
                            interestsOnProfileIds = otherUserInterestList?.map { it.id }
                                ?.toTypedArray(),
                            matchPercentage = loveMatchBanner?.match,
                            age = profile?.getAgeLabel(),
                            previousScreen = arguments?.getString("navigatedFrom")
                        ), ctaText = profileActionCTA?.label, userId = userId
                    )
                }

                BlockAction.UN_FOLLOW.action -> {
                    sendUnFollowEvent()
                }

                BlockAction.UNBLOCK.action -> {
                    sendUnBlockEvent()
                }

            }
            // Reached for every action except unfollow, including actions no branch matches. It
            // changes the relation and records the action.
            binding.isPrivate = true
            viewManager.changeRelationWithUser(
                scope = lifecycleScope,
                userId = userId,
                withAction = action,
                screen = Screen.PROFILE.screenName
            )
            this.actionPerformed = action
        }
    }

    private fun handleScrollToViewIfRequired() {
        scrolledToViewRequest?.also {
            when (it) {
                ProfileSection.INTEREST.name -> {
                    showMutualInterestDialog()
                }

                ProfileSection.TOP_POST.name -> {
                    val interests = viewModel.userInterestLiveData.value
                    // This returns from the whole function, so scrolledToViewRequest is not
                    // cleared and stays pending.
                    if (interests.isNullOrEmpty()) {
                        return
                    }
                    val posts = viewModel.topPosts.value
                    if (!posts.isNullOrEmpty()) {
                        scrollToView(0, binding.ageText.top)
                    }
                }

                ProfileSection.BIO.name -> {
                    binding.readMoreText.collapse()
                }

            }
            // Cleared so that a section request is handled at most once.
            scrolledToViewRequest = null
        }
    }

    enum class ProfileActionType(val title: String) {
        RELATIONSHIP("RELATIONSHIP"), REPORT_USER("REPORT_USER")
    }

    /**
     * Action 0 opens the submit report sheet directly, action 1 first asks for a sub-category,
     * action 2 offers to block the user.
     **/
    private fun handleSelectedCategory(
        item: ReportOption,
        subCategory: List<ReportOption>?,
        header: ReportBottomSheetHeader,
    ) {
        val action = item.action

        if (action == 0) {
            showSubmitReportBottomSheet(item, header)
        } else if (action == 1) {
            // Action 1 requires item.header and subCategory to be non-null. The !! throws
            // otherwise.
            ReportBottomSheetDialog.openDialog(
                item.header!!.title, item.header!!.subTitle, subCategory!!
            ) { dialog, reportSubCategory ->
                mSelectedSubCategory = reportSubCategory.text

                ReportSubcategorySelectedEvent(
                    relationToUser = relation,
                    selectedUserId = AppUtils.getUserIdentifier(),
                    otherUserId = userId,
                    sourceScreenName = navigatedFrom,
                    reportProblemType = item.text,
                    reason = reportSubCategory.text,
                    isViaPopup = viaPopup
                ).track()

                // The next sheet is opened before this dialog is dismissed. The chosen
                // sub-category goes with it.
                showSubmitReportBottomSheet(item, header, reportSubCategory)
                dialog.dismiss()
            }.show(
                childFragmentManager,
                ReportReasonBottomDialog.TAG
            )
        } else if (action == 2) {
            showBlockThisUserBottomSheet(REPORT)
        }
    }

    private fun hideSpark() {
        viewModel.hidePublicSpark(
            HideJournalRequestModel(viewModel.dataObject.answerId), {

            })
        // Pagination is reset so that loadUserPosts fetches from the first page again.
        clearPaginationState()
        loadUserPosts()
    }

    private fun initArgs() {
        val otherUserId = arguments?.getString("OTHERUSERID")
        // Without a user id the screen finishes and userId stays uninitialized. activityId is
        // still read afterwards.
        if (otherUserId == null) {
            finish()
        } else {
            userId = otherUserId
        }
        // An absent activity id becomes an empty string.
        activityId = arguments?.getString("arg_activity_id").orEmpty()
    }

    internal val REPORT = "REPORT"

    private val PROFILE = "PROFILE"

}
