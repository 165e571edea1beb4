package com.miretra.android.flow.other_user_profile

import app.binding.AppUtils
import analytics.Screen
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding3.FragmentOtherUserDetailsBinding
import com.miretra.android.R
import com.miretra.android.appdata.dto.profile.Cta
import com.miretra.android.appdata.dto.response.clubs.report.ReportReasonsResponse
import com.miretra.android.appdata.dto.response.clubs.report.ReportUserResponse
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.appdata.dto.response.remind.LoveMatchBannerModel
import com.miretra.android.appdata.dto.response.search.RelationshipCtaModel
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.base.PrefsBase
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.model.user.getUserDetail.DmIconInfo
import com.miretra.android.dialog.BottomListDialog
import com.miretra.android.interfaces.PostViewMoreListener
import com.miretra.android.lwcommonui.model.UserInterestModel
import com.miretra.android.lwcommonui.model.followNote.SpecialNoteData
import com.miretra.android.lwcommonui.view.CustomSnackBar
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.lwcore.model.UserProfileModel
import com.miretra.android.sendnote.ui.customViews.SpecialNoteView
import com.miretra.android.deeplinks.DeepLinkRouter
import app.image.CommonUtils
import com.miretra.android.lwanalytics.profile.UserProfileOpenedEventDto as EventDto
import app.follow.FollowViewManager
import app.analytics.events3.FollowEventData
import interests.InterestWidgetListener
import analytics2.JournalReportedEvent
import app.analytics.events.ThreeDotMenuActionClickedEvent
import navigation.NavigationScreen
import org.koin.android.ext.android.inject
import app.events.ReportUserClickedEvent
import app.jalnora.report.ReportJalnoRaUsecase
import utils.DimensionUtils
import app.binding.FollowAction
import utils.analyticsScreen
import app.binding.getWeekdayFromDate
import utils.lazyFast
import app.binding.parseQuestionType
import java.util.HashMap

class OtherUserDetailsFragment :
    LWBaseDialogFragment<OtherUserDetailsViewModel, FragmentOtherUserDetailsBinding>(),
        View.OnClickListener,
        PostViewMoreListener,
    InterestWidgetListener, SpecialNoteView.OnCrossClickListener,
    ReportJalnoRaUsecase.ReportCallback {
    private val dmFlowLauncher by inject<DmFlowLauncher>()

    /**
     * The title equals the constant name and is compared against Cta.type.
     */
    enum class ProfileActionType(private val title: String) {
        RELATIONSHIP("RELATIONSHIP"),
        REPORT_USER("REPORT_USER");

        fun getTitle(): String {
            return title
        }
    }

    var isBlockedByMe = false
    var isAccountSuspended = false
    var isPrivateAccount = false
    var isFeedbackEntered = false

    private var specialNoteResponseData: SpecialNoteData? = null
    private var otherUserProfileMenu: List<Cta>? = null
    private var otherUserInterestList: MutableList<UserInterestModel>? = null
    private var profile: UserProfileModel? = null
    private var loveMatchBanner: LoveMatchBannerModel? = null
    private var mSnackbar: CustomSnackBar? = null
    private val dialogManager: CommonDialogManager by inject()
    private val topPosts = mutableListOf<FilledContentModel<BlankGeneralModel?>>()
    private var showAmbassadorCta = false

    private var mutualFollowerCount = 0
    private var loading = false
    private var isPaginationEnded = false

    private var isProfileEventSent: Boolean = false
    private var eventDto: EventDto? = null
    private val preferences: PrefsBase by lazyFast { AppPrefs }
    private val mRequestBottomSheetManager by inject<AppNotificationConsentManager>()
    private val mProfileDataHelper: ProfileDataHelper by inject()
    lateinit var userId: String
    private var mOtherUserId = ""
    private var postStickyEvent: Boolean = false
    private var dmState = ""
    private var dmIconInfoModel: DmIconInfo? = null
    /**
     * This starts at 0, not null, so it reads as "no covers" until data loads.
     */
    private var profileCoverCount: Int? = 0
    private var hideStatusBar = true
    private val clubAbHandle: ClubAbTestHandler by inject()
    private val selfUserProfile: SelfUserProfileUsecase by lazy { SelfUserProfileUsecase() }

    private val viewManager: FollowViewManager by inject()
    private var relation = ""

    /**
     * This is null when the argument is absent.
     */
    private val showNotificationPermissionData: DeepLinkRouter.NotificationInterventionData? by lazyFast {
        arguments?.getSerializable("notification_permission_data") as DeepLinkRouter.NotificationInterventionData?
    }

    /**
     * Because this is a val, the bounds are read once when the fragment is constructed.
     */
    private val screenBounds: Rect = Rect(0, 0, DimensionUtils.screenWidth, DimensionUtils.screenHeight)
    /**
     * An empty cursor is the starting point, before the first page.
     */
    private var paginationCursor: String? = ""
    private var toolbarActionIcon: ImageView? = null
    /**
     * "NA" means no report category has been chosen yet. These values are reset to "NA" each time
     * a report starts.
     */
    var mSelectedCategory: String? = "NA"
    var mSelectedSubCategory: String? = "NA"
    private val recentProfileSearchRepo: GetRecentProfileSearchUsecase by inject()
    private var viaPopup= false
    private var actionPerformed = ""

    companion object {
        const val ARG_ACTIVITY_ID = "arg_activity_id"
        const val IS_OPENED_AS_DIALOG = "isOpenedAsDialog"
        const val ARG_SCROLL_REQUEST = "sourceView"
        const val ARG_SCROLL_REQUEST_TOP_POST_ID = "scrollRequestTopPostId"
        const val SAVE_PROFILE_SEARCH = "SAVE_PROFILE_SEARCH"
        const val ARG_NAVIGATED_FROM_SCREEN = "argNavigatedFromScreen"
        const val ARG_EVENT_DATA = "argEventData"

        /**
         * The screen, the other user's id and the whole event as JSON are stored as separate
         * arguments. OTHERUSERID is a literal key, not one of the constants above.
         */
        fun createArguments(eventDto: EventDto, isProfileSearchSaveRequired: Boolean = false, activityId: String? = null): Bundle {
            val bundle = Bundle()
            bundle.putString(ARG_ACTIVITY_ID, activityId)
            bundle.putBoolean(SAVE_PROFILE_SEARCH, isProfileSearchSaveRequired)
            bundle.putSerializable(ARG_NAVIGATED_FROM_SCREEN, eventDto.screen)
            bundle.putString("OTHERUSERID", eventDto.otherUserId)
            bundle.putString(ARG_EVENT_DATA, CommonUtils.toJson(eventDto))
            return bundle
        }
    }

    /**
     * This falls back to the PROFILE screen value when the argument is missing or there are no
     * arguments.
     */
    private val navigatedFrom by lazyFast {
        arguments?.getString(ARG_NAVIGATED_FROM_SCREEN)
            ?: NavigationScreen.PROFILE.value
    }

    /**
     * This is false when it was not requested or there are no arguments.
     */
    private val isProfileSearchSaveRequired by lazyFast {
        arguments?.getBoolean(SAVE_PROFILE_SEARCH) ?: false
    }

    private var activityId: String? = null
    private var scrolledToViewRequest: String? = null
    private lateinit var reportJalnoRaUsecase: ReportJalnoRaUsecase
    private val notificationPermissionUsecase: GetNotificationPermissionDataUsecase by inject()
    private var profileActionCTA: Cta? = null

    val REPORT = "Report"
    private val PROFILE = "Profile"

    private val promptActionManager: PromptActionManager by inject()
    private val usecaseFactory: UsecaseFactory by inject()

    /**
     * Both keys may arrive in one map. Each branch overwrites profileActionCTA, so when both are
     * present the negative CTA is kept because it runs second.
     */
    private val relationShipObserver =
        Observer { relationWithUserList: HashMap<String, RelationshipCtaModel> ->
            relationWithUserList["POSITIVE_INTERACTION_CTA_RESPONSE"]?.let { cta ->
                val state = cta.state
                // The numeric CTA state selects the UI handler that the follow view switches to.
                val uiHandler = usecaseFactory.getStateByNumber(state.toInt())
                profileActionCTA = cta
                binding.followView changeState uiHandler
                // Only the positive CTA updates the follow analytics state.
                followAnalytics.followBtnStateV2 = uiHandler.followNoteState.displayState
                binding.ctaContainer.isVisible = true
            }
            relationWithUserList["NEGATIVE_INTERACTION_CTA_RESPONSE"]?.let { cta ->
                val state = cta.state
                // Same mapping as above, applied to the blocked view.
                val uiHandler = usecaseFactory.getStateByNumber(state.toInt())
                profileActionCTA =cta
                binding.blockedView changeState uiHandler
                binding.ctaContainer.isVisible = true
            }
        }

    private val bottomOptionsDialogListener = object : BottomListDialog.ItemSelectionListener {
        override fun onItemSelected(bottomSheetId: Int, item: String) {
            // The selected item is matched by display label. The first CTA with that label wins,
            // and the loop breaks after it.
            for (cta in otherUserProfileMenu!!) {
                if (cta.label == item) {
                    if (cta.type == ProfileActionType.REPORT_USER.getTitle()) {
                        // Report category and feedback state are reset so a new report does not
                        // carry over the previous choices.
                        mSelectedCategory = "NA"
                        mSelectedSubCategory = "NA"
                        isFeedbackEntered = false
                        // This is set before the event is built so the event records that the
                        // report came from the menu.
                        viaPopup = true

                        ReportUserClickedEvent(
                            navigatedFrom,
                            getRelation(),
                            AppPrefs.getString("USER_ID"),
                            userId,
                            viaPopup
                        ).track()
                        // The loader stays up until reportReasonsDataObserver either dismisses it
                        // on success or hides it on failure.
                        setLoader()
                        viewModel.fetchReportUserReasons()
                    } else if (cta.type == ProfileActionType.RELATIONSHIP.getTitle()) {
                        // A "blocked" action opens the block confirmation sheet instead of
                        // changing the relation directly.
                        if (cta.action == "blocked") {
                            showBlockThisUserBottomSheet("NA")
                        } else {
                            binding.isPrivate = true;
                            if (cta.action == FollowAction.UN_FOLLOW.action) {
                                sendUnFollowEvent()
                            } else if (cta.action == FollowAction.UNBLOCK.action)
                                sendUnBlockEvent()
                            else if (cta.action == FollowAction.FOLLOW.action) {
                                viewManager.changeRelationWithUser(
                                    FollowEventData(
                                        Screen.PROFILE,
                                        "",
                                        -1,
                                        false,
                                        "",
                                        "",
                                        profile?.location?.cityName,
                                        profile?.location?.countryFullName,
                                        sourceId = null,
                                        totalInterests = otherUserInterestList?.size,
                                        interestIds = otherUserInterestList?.map { it.id }
                                            ?.toTypedArray(),
                                        ageGroup = profile?.ageLabel,
                                        navSource = navigatedFrom,
                                        isFromSpecialNote = viewModel.userBriefModelLiveData.value?.receivedSpecialNoteData!=null,
                                        loveMatchTitle = loveMatchBanner?.match,
                                    ),
                                                profileActionCTA?.label,
                                    userId
                                )
                            }
                            // This runs for every relationship action except "blocked", including
                            // follow after its event above.
                            viewManager.changeRelation(
                                lifecycleScope, userId, cta.action
                            )
                        }
                    }
                    // This is recorded for any matched CTA, report actions included.
                    actionPerformed = cta.action
                    break
                }
            }
            // This is tracked for every selection, even when no CTA label matched.
            ThreeDotMenuActionClickedEvent(screenName.screenName, item, "", userId = userId, source = screenName.screenName).track()
        }
    }

    private val bottomPostOptionsDialogListener = object : BottomListDialog.ItemSelectionListener {
        override fun onItemSelected(bottomSheetId: Int, item: String) {

            val contentModel = viewModel.dataObject.contentModel
            // These fall back to "" when there is no content or no club, so the journal event
            // always gets non-null ids.
            val clubId = contentModel?.club?.clubId.orEmpty()
            val clubName = contentModel?.club?.title.orEmpty()

            when (item) {
                "Report Post" -> {

                    // Posts in a club go through the club report flow, with this fragment as
                    // callback. All other posts log a journal report event and show the spam
                    // dialog.
                    if(viewModel.dataObject.contentModel!!.club!=null) {
                        reportJalnoRaUsecase.execute(ReportJalnoRaUsecase.ReportJalnoRaData(childFragmentManager,
                            viewModel.dataObject.contentModel!!.club!!.clubId,
                            viewModel.dataObject.contentModel!!.club!!.title,
                            viewModel.dataObject.contentModel!!.id,
                            viewModel.viewModelScope,
                            this@OtherUserDetailsFragment))
                    }

                    else{
                        JournalReportedEvent(
                            (contentModel?.weekDayName ?: "").getWeekdayFromDate(),
                            false,
                            screen = analyticsScreen,
                            contentType = viewModel.dataObject.journalType.parseQuestionType(),
                            clubId = clubId, clubName = clubName, id = contentModel?.id ?: "",
                            templateSortOrder = AppUtils.getSortComparator(contentModel?.template?.category)
                        ).track()
                        showSpamDialog(null)
                    }
                }
                "Undo Reaction" -> {
                    resetEmojis(viewModel.dataObject.updatePreventionTag ?: "",contentModel!!)
                }
                "Cancel" -> {}
            }
        }
    }

    private val reportReasonsDataObserver = Observer<ReportReasonsResponse> { data ->
        when (data.isSuccess) {
            true -> {
                val bottomSheet = ReportBottomSheetFragment.newInstance(this)

                val title = getString(R.string.tell_us_what_s_wrong_with)

                val rootView = binding.root.rootView
                // Showing is deferred to the root view's message queue instead of happening inside
                // the LiveData callback.
                rootView.post {
                    // This runs after the post delay, when the fragment may already be gone, so it
                    // checks attachment again before touching childFragmentManager.
                    if (isAdded && !isDetached && !isRemoving) {
                        bottomSheet.setData(title, data.data!!)
                        bottomSheet.showDimFrame()
                        try {
                            // showNow throws IllegalStateException once the fragment manager has
                            // saved its state; the exception is caught so a late callback does not
                            // crash, and the sheet is simply not shown.
                            bottomSheet.showNow(childFragmentManager, bottomSheet.TAG)
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()  // Log the exception if the fragment manager state has been lost
                        }
                    }
                }
                // This runs right away, not inside the posted block, so the loader is dismissed
                // before the sheet appears.
                dismissLoader()
            }
            else -> {
                // The server message is used only when it is non-empty. A null or empty message
                // falls back to the generic error.
                val text =
                    if (data.message?.isNotEmpty() == true) data.message else getString(R.string.unknown_error)
                // The elvis operator only narrows the nullable type, because text is already
                // non-null here.
                showSnackBar(text ?: getString( R.string.unknown_error))
                hideLoader(true)
            }
        }
    }

    private val reportUserObserver = Observer<ReportUserResponse> { data ->
        when (data.isSuccess) {
            true -> {
                val bottomSheet =
                    ReportUserBottomSheetFragment.newInstance(this, userId)

                val title = getString(R.string.tell_us_what_s_wrong_with)
                val title2 = getString(R.string.i_think_his_profile_is_fake)
                bottomSheet.setData(title, title2, data.data!!)
                bottomSheet.showDimFrame()
                // Unlike the reasons sheet, this is shown directly without a post or an attachment
                // check.
                bottomSheet.show(childFragmentManager, bottomSheet.tag)
                dismissLoader()
            }

            else -> {
                val text =
                    if (data.message?.isNotEmpty() == true) data.message else getString(R.string.unknown_error)
                showSnackBar(text ?: getString( R.string.unknown_error))
                hideLoader(true)
            }
        }
    }

    private val swipeRefreshListener = SwipeRefreshLayout.OnRefreshListener {
        onSwipeRefresh()
    }

    private val mLocationBottomSheetManager by inject<LocationBottomSheetManager>()
    private val sharedPrefChangeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
            onSharedPrefChanged(sharedPreferences, key)
        }
    private val dmStateToggleResponseObserver = Observer<Boolean> { result -> onDmStateToggled(result) }

    private val superAmbassadorStatusObserver = Observer<Boolean> { status -> onSuperAmbassadorStatusChanged(status) }

}
