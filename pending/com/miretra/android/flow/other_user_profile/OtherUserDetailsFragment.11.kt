package com.miretra.android.flow.other_user_profile

import analytics.Screen
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.chat3.FriendRequestState
import app.jalnora.report.ReportJalnoRaUsecase
import com.google.android.material.snackbar.Snackbar
import com.miretra.android.R
import com.miretra.android.appdata.dto.comments.PostCommentModel
import com.miretra.android.appdata.dto.discover_people.DorbeDorListResponseDTO
import com.miretra.android.appdata.dto.profile.Cta
import com.miretra.android.appdata.dto.response.ActionOnRelationshipModel
import com.miretra.android.appdata.dto.response.clubs.OtherUserPostsResponse
import com.miretra.android.appdata.dto.response.clubs.report.ReportReasonsResponse
import com.miretra.android.appdata.dto.response.clubs.report.ReportUserReasons
import com.miretra.android.appdata.dto.response.clubs.report.ReportUserResponse
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.appdata.dto.response.daily.FilledContentViewType
import com.miretra.android.appdata.dto.response.remind.LoveMatchBannerModel
import com.miretra.android.appdata.dto.response.remind.UserBriefModel
import com.miretra.android.appdata.dto.response.search.RelationshipCtaModel
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.data.model.user.getUserDetail.DmIconInfo
import com.miretra.android.flow.clubs.model.ClubsModel
import com.miretra.android.flow.common.PromptActionManager
import com.miretra.android.interfaces.PostViewMoreListener
import com.miretra.android.longwalksdm.data.dto.UpdateDmStateResponse
import com.miretra.android.lwcommonui.model.CommonDialogModel
import com.miretra.android.lwcommonui.model.ListDialogModel
import com.miretra.android.lwcommonui.model.UserInterestModel
import com.miretra.android.lwcommonui.view.CommonDialog
import com.miretra.android.lwcommonui.view.ListDialog
import com.miretra.android.lwcommonui.view.SuperXToast
import com.miretra.android.lwcommonui.view.XToast
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.lwcore.model.UserProfileModel
import com.miretra.android.sendnote.ui.customViews.SpecialNoteView
import app.databinding3.FragmentOtherUserDetailsBinding
import com.miretra.android.lwanalytics.profile.UserProfileOpenedEventDto as EventDto
import app.common.hide
import app.common.setSafeClickListener
import app.common.show
import app.binding.Visibility
import helpers.refreshJournalContent
import interests.InterestWidgetListener
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import app.resources2.ResourceIds
import app.dispatch.DebugLog
import app.dispatch.MessagingSdk
import unnamed.Dialog
import unnamed.PopupManager
import app.image.CommonUtils

class OtherUserDetailsFragment : LWBaseDialogFragment<OtherUserDetailsViewModel, FragmentOtherUserDetailsBinding>(),
    View.OnClickListener, ReportJalnoRaUsecase.ReportCallback, PostViewMoreListener,
    InterestWidgetListener, SpecialNoteView.OnCrossClickListener {
    private var otherUserInterestList: List<UserInterestModel>? = null
    lateinit var userId: String
    private var isProfileEventSent = false
    @JvmField
    var isBlockedByMe = false
    @JvmField
    var isPrivateAccount: Boolean = false
    private var otherUserProfileMenu: List<Cta>? = null
    private var loveMatchBanner: LoveMatchBannerModel? = null
    private val dmFlowLauncher: MessagingSdk by inject()
    private val dialogManager by inject<PopupManager>()
    private var dmIconInfoModel: DmIconInfo? = null
    private var profile: UserProfileModel? = null

    /**
     * Each title equals its constant's name.
     */
    enum class ProfileActionType(val title: String) {

        RELATIONSHIP("RELATIONSHIP"),
        REPORT_USER("REPORT_USER");
    }

    private var relation: String? = null
    private var paginationCursor: String? = null
    private var postStickyEvent: Boolean = false

    /**
     * Reads only this screen's userId from the shared relationship map; without an entry the
     * action button is hidden and no update listener is attached.
     */
    private val relationShipObserver: Observer<HashMap<String, RelationshipCtaModel>> = Observer { relationShipStatus ->
        val info = relationShipStatus[userId]
        if (info == null) {
            binding.superView.setActionButtonVisible(false)
            return@Observer
        }
        binding.superView.setActionButtonVisible(true)
        binding.superView.setRelationshipCta(info)
        // A new listener replaces the old one each time the map emits, so only the latest model
        // for this user triggers a redraw.
        info.relationshipStatusUpdateListener = object : RelationshipCtaModel.RelationshipStatusUpdateListener {
            override fun onStatusUpdated() {
                // Redraws from whatever brief model is cached now; the !! throws if a relationship
                // update arrives before any brief model is loaded.
                setProfileActionButtonUI((viewModel!!.userBriefModelLiveData.value as UserBriefModel?)!!)
            }
        }
    }

    private val reportReasonsDataObserver =
        Observer<ReportReasonsResponse> { reportReasonsResponse ->
            if (reportReasonsResponse == null) {
                return@Observer
            }
            val displayStrings: MutableList<String> = ArrayList()
            for (model in reportReasonsResponse.data) {
                displayStrings.add(model.getDisplayString())
            }

            // Skips the dialog when the fragment is no longer attached.
            if (context != null) {
                lifecycleScope.launch {
                    var reportUserReason: ReportUserReasons? = null
                    // Decoding the reasons runs on the IO dispatcher; the dialog is shown back on
                    // the main thread.
                    val purseDataString = withContext(IO) {
                        CommonUtils.returnPurseDataAfterJsonDecode(reportReasonsResponse.data)
                    }
                    // -1 shows the dialog with no reason preselected.
                    var selectedIndex = -1

                    binding.superView.showReportMessageChoiceDialog(
                        requireView(),
                        reportReasonsResponse.description!!,
                        displayStrings,
                        selectedIndex,
                        viewLifecycleOwner.lifecycle
                    )
                    { `index` ->
                        selectedIndex = `index`
                        // The index comes from displayStrings, which is built one entry per item
                        // of reportReasonsResponse.data, and it is used directly on the decoded
                        // list, so both lists must keep the same order and length.
                        reportUserReason = purseDataString[`index`]
                        viewModel!!.reportUser(userId, reportUserReason!!.reason!!)
                    }
                }
            }

        }

    /**
     * Destructures the first component; a null result shows no toast.
     */
    private val reportUserObserver = Observer<ReportUserResponse> { (result) ->
        if (null != result) {
            SuperXToast.bindXToastToProvidedView(
                this@OtherUserDetailsFragment, binding.superView,
                XToast.Type2.SUCCESS, result.message, Snackbar.LENGTH_SHORT
            )
        }
    }

    /**
     * A null value is treated like false and shows the cancel toast.
     */
    private val dmStateToggleResponseObserver: Observer<Boolean> = Observer { enable: Boolean? ->
        if (enable == true) {
            SuperXToast.bindXToastToProvidedView(
                this@OtherUserDetailsFragment, binding.superView,
                XToast.Type2.SUCCESS, "Request Send", Snackbar.LENGTH_SHORT
            )
        } else {
            SuperXToast.bindXToastToProvidedView(
                this@OtherUserDetailsFragment, binding.superView,
                XToast.Type2.ERROR, "Request Cancel", Snackbar.LENGTH_SHORT
            )
        }
    }


    private val superAmbassadorStatusObserver: Observer<Boolean> = Observer {

    }

    override fun getScreenName(): Screen? {
        return Screen.PROFILE

    }

    override fun setUpObservers() {
        addObserver(
            viewModel!!.isUserSuperAmbassadorLiveData(),
            superAmbassadorStatusObserver
        )
        addObserver(
            viewModel!!.getDmStateToggleLiveData(),
            dmStateToggleResponseObserver
        )
        viewModel!!.getUserBriefModelLiveData().observe(
            this,
            Observer<UserBriefModel> { model ->
                this.profile = model.profile
                loveMatchBanner = model.loveMatchBanner
                // bindData runs before otherUserProfileMenu, isBlockedByMe and relation are taken
                // from this model, so during that call those fields still hold the previous
                // emission's values, or their defaults on the first one.
                bindData(model)
                otherUserProfileMenu = model.otherUserProfileMenu
                // A missing blockedByMe counts as not blocked.
                isBlockedByMe = model.blockedByMe ?: false
                relation = model.relation
                // Content stays hidden only when there is no follow relation yet (none or a
                // pending request) and the account type is private; every other relation shows it.
                if (relation == "none" || relation == "follow_requested") {
                    if (model.privacy?.account?.type == Visibility.PRIVATE.type) {
                        binding.groupTwo.visibility = View.GONE
                    } else {
                        binding.groupTwo.visibility = View.VISIBLE
                    }
                } else {
                    binding.groupTwo.visibility = View.VISIBLE
                }
                if (model.isAppWideUpdateEnabled) {
                    // LiveData refuses the same observer under two different owners, and this
                    // observer is also added through addObserver during setup, so it is removed
                    // before being observed again with viewLifecycleOwner. Observing again also
                    // delivers the current map once, so the button redraws at once.
                    viewManager.ctaData.removeObserver(relationShipObserver)
                    val ctaModel = RelationshipCtaModel(
                        model.cta?.action ?: "",
                        model.cta?.label ?: "",
                        model.cta?.type ?: ""
                    )
                    // ctaModel falls back to empty strings, but it is pushed to the shared map
                    // only when the response carries a cta, so a missing cta never overwrites an
                    // existing entry.
                    if (model.cta != null) {
                        viewManager.updateCta(
                            userId,
                            ctaModel
                        )
                    }
                    viewManager.ctaData.observe(viewLifecycleOwner, relationShipObserver)
                }
                setFollowedByUI(model)
                setProfileActionButtonUI(model)
                manageUIAccordingToProfileState(model.profileState)
                setFollowRequestUI(model)
                if (isPrivateAccount) {
                    binding.txtPostTitle.hide()
                    binding.clubList.visibility = View.GONE
                    binding.viewDividerPrivate.show()
                } else {
                    binding.viewDividerPrivate.hide()
                }
                initializeInterestWidget()
                updateProfileBanners(model.topBanner)

                binding.fabBackButton.setSafeClickListener(BackPressClickListener(this@OtherUserDetailsFragment))

                // The profile-opened event goes out at most once per fragment instance, and only
                // after interests are loaded; if they arrive later, the next brief emission sends
                // it.
                if (!isProfileEventSent && viewModel!!.getUserBriefModelLiveData().value != null && otherUserInterestList != null) {
                    sendUserProfileOpenedEvent()
                    isProfileEventSent = true
                }

                val receivedSpecialNoteModel = model.receivedSpecialNoteData

                // Shown on every emission that carries note data, not just the first one.
                if (receivedSpecialNoteModel != null) {
                    showFollowSpecialNote(receivedSpecialNoteModel)
                }
            })
        viewModel!!.dmIconInfoLiveData.observe(
            viewLifecycleOwner,
            Observer<DmIconInfo?> { model ->
                this.dmIconInfoModel = model
                setDmIcon()
            })
        viewModel!!.topPosts.observe(
            viewLifecycleOwner
        ) { posts ->
            if (posts == null) {
                return@observe
            }
            binding.lwRecycler.addItems(posts)
        }

        viewModel!!.otherUserPostsLiveData.observe(
            viewLifecycleOwner,
            Observer<OtherUserPostsResponse> { response ->
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.setRefreshing(false)
                }
                // A non-empty cursor means a later page: append instead of rebuilding the list
                if (!(paginationCursor != null && paginationCursor!!.length == 0) && paginationCursor != null) {
                    binding.lwRecycler.addPosts(response.userPosts)
                } else {
                    setPostsUIOnFirstPagination(response)
                }
                updatePaginationState(response)
            })

        viewModel!!.clubInfoListLiveData.observe(
            this,
            Observer<ClubsModel?> { model ->
                if (model != null) Handler().postDelayed(
                    ClubsHeaderUpdater(
                        this@OtherUserDetailsFragment,
                        model
                    ), 300
                )
            })
        viewModel!!.discoveredPeopleLiveData.observe(
            viewLifecycleOwner,
            Observer<DorbeDorListResponseDTO> { response ->
                val data = response.data
                if (data != null) binding.lwRecycler.addItems(data)
            })
        viewModel!!.blockedUserSuccessLiveData.observe(
            viewLifecycleOwner,
            Observer { model: ActionOnRelationshipModel? ->
                if (model != null) {
                    if (model.result != null) {
                        if (model.result!!.data != null) {
                            model.result!!.data?.let { showBlockUserSuccessBottomSheet(it) }
                        }
                    }
                }
                // After a block, the loading state clears and details and clubs reload at once,
                // while pagination is reset 300 ms later on the main looper.
                binding.setIsLoading(false)
                reloadUserDetails(true)
                loadUserClubs()
                Handler().postDelayed(PaginationResetRunnable(this), 300L)
            })

        promptActionManager.actionLiveData.observe(
            viewLifecycleOwner,
            Observer<Pair<*, *>> { pair ->
                if (listOf(PromptActionManager.ContentAction.DELETE, PromptActionManager.ContentAction.HIDE)
                        .contains(pair.first)
                ) {
                    clearPaginationState()
                    loadUserPosts()
                } else {
                    refreshJournalContent(binding.lwRecycler.lwContainerAdapter, pair)
                }
            })

        viewModel!!.getReportUserReasonsData()
            .observe(viewLifecycleOwner, reportReasonsDataObserver)
        viewModel!!.getReportUserResponseData().observe(viewLifecycleOwner, reportUserObserver)
        addObserver(viewManager.ctaData, relationShipObserver)
        // Any error closes the screen. Both casts throw if the pair does not hold a String message
        // and an Int code.
        viewModel!!.errorState.observe(
            this, Observer<Pair<*, *>> { p ->
                DebugLog.logCaller(
                    "ERROR: " + (p.first as String) + " CODE: " + (p.second as Int)
                )
                finish()
            })
        requireView().findViewById<ImageView>(ResourceIds.menuIcon).setOnClickListener(this)
        requireView().findViewById<TextView>(ResourceIds.actionLabel).setOnClickListener(this)
        requireView().findViewById<ImageView>(ResourceIds.chatIcon).setOnClickListener(this)
        requireView().findViewById<ImageView>(ResourceIds.shareIcon).setOnClickListener(this)
        requireView().findViewById<ImageView>(ResourceIds.noteIcon).setOnClickListener(this)
        viewModel!!.getUpdateRequestResponseData()
            .observe(viewLifecycleOwner, Observer<Pair<*, *>> { p ->
                if (p.second as Boolean) {
                    Log.i("AAA", "postStickyEvent=true-updateRequestResponseData.observe")
                    postStickyEvent = true
                    val dmStateResponse = p.first as UpdateDmStateResponse
                    val newState = dmStateResponse.selfToOther
                    dmRequestUpdateEvent(newState)
                    val model = viewModel!!.getUserBriefModelLiveData().value as UserBriefModel?
                    model?.setDmRequestState(newState)
                    // An already accepted request skips waiting and opens the conversation
                    // straight away.
                    if (newState == FriendRequestState.ACCEPTED.state) {
                        dmFlowLauncher.openConversation(requireActivity(), userId, newState, Screen.PROFILE.screenName)
                    }
                } else {
                    showSnackBar()
                }
            })
    }

    fun showSpamAnswerChoiceDialog(model: FilledContentModel<BlankGeneralModel?>) {
        val dialogModel = CommonDialogModel(
            R.drawable.ic_tick_mark,
            "Thanks for reporting",
            "Spam reports help us make the app better for you.",
            "HIDE IT TO DISAPPEAR",
            "LET IT BE"
        )
        val dialog: CommonDialog = CommonDialog.newInstance(dialogModel)
        dialog.show(childFragmentManager, "")
        dialog.setCancelListener(View.OnClickListener {
            dialog.dismiss()
        })
        dialog.setHandlerListener(View.OnClickListener {
            dialog.dismiss()
            // Only the large grid filler closes the grid peek; every other filler type closes the
            // list peek.
            if (model.type == FilledContentViewType.FEED_FILLER_GRID_LG.type) dialogManager.dismiss(Dialog.GRID_PEEK) else dialogManager.dismiss(
                Dialog.LIST_PEEK
            )
        })
    }

    fun showSpamChoiceDialog(model: PostCommentModel) {
        val dialogModel = CommonDialogModel(
            R.drawable.ic_tick_mark,
            "Thanks for reporting",
            "Spam reports help us make the app better for you.",
            "HIDE IT TO DISAPPEAR",
            "LET IT BE"
        )
        val dialog: CommonDialog = CommonDialog.newInstance(dialogModel)
        dialog.show(childFragmentManager, "")
        dialog.setCancelListener(View.OnClickListener {
            dialog.dismiss()
        })
        dialog.setHandlerListener(View.OnClickListener {
            dialog.dismiss()
            viewModel!!.hideSpamCommentInPost(
                model.identifier!!, model.commentId!!,
                "HIDE_USER_LIST", model.username, model.commentId
            )
        })
    }

    fun showSpamDialog(b: PostCommentModel) {
        val modelArray = arrayOf("It's a spam", "I don't want to see it")
        val model = ListDialogModel("title", modelArray)
        val dialog: ListDialog = ListDialog.newInstance(model)
        dialog.setItemClickListener(object : ListDialog.ItemClickListener {
            override fun onItemClick(position: Int, item: String) {
                // Matches on the label text, so these strings must stay identical to the entries
                // in modelArray.
                if (item == "It's a spam") {
                    showSpamChoiceDialog(b)
                } else if (item == "I don't want to see it") {
                    hideSpark()
                }
            }
        })
        dialog.show(childFragmentManager, "")
    }

    companion object {
        /**
         * The full EventDto goes in as JSON, and otherUserId and navigatedFromScreen are also
         * stored under their own keys. A null activityId is stored as null.
         */
        fun createArguments(
            eventDto: EventDto,
            saveProfileSearch: Boolean = false,
            activityId: String? = null
        ): Bundle {
            val arguments = Bundle()
            arguments.apply {
                putString("arg_activity_id", activityId)
                putBoolean("SAVE_PROFILE_SEARCH", saveProfileSearch)
                putSerializable("argNavigatedFromScreen", eventDto.navigatedFromScreen)
                putString("OTHERUSERID", eventDto.otherUserId)
                putString(
                    "argEventData",
                    CommonUtils.toJson(eventDto)
                )
            }
            return arguments
        }
    }
}
