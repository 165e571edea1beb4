package com.miretra.android.flow.other_user_profile

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.analytics.events3.PopupShownEvent
import app.analytics.events3.ProfileDpClickedEvent
import app.analytics.invite.NavigationSource
import app.binding.HomeRefreshNotifier
import app.binding.openContainer
import app.chat3.FriendRequestState
import app.jalnora.report.ReportJalnoRaUsecase
import app.common.hide
import app.databinding3.FragmentOtherUserDetailsBinding
import app.dispatch.EventMessage
import app.dispatch.Result2
import com.miretra.android.lwanalytics.profile.UserProfileOpenedEventDto as EventDto
import app.image.CommonUtils
import com.google.gson.Gson
import com.miretra.android.R
import com.miretra.android.base.LWBaseActivity
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.model.user.getUserDetail.DMUpdateVia
import com.miretra.android.data.model.user.getUserDetail.DmIconInfo
import com.miretra.android.dialog.FollowBottomSheetDialog
import com.miretra.android.dialog.NotificationPermissionDialog
import com.miretra.android.interfaces.PostViewMoreListener
import com.miretra.android.lwcommonui.model.UserInterestModel
import com.miretra.android.lwcommonui.model.ViewMoreInterestChipModel
import com.miretra.android.lwcore.model.UserProfileModel
import com.miretra.android.sendnote.ui.customViews.SpecialNoteView
import interests.InterestWidgetListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OtherUserDetailsFragment : LWBaseDialogFragment<OtherUserDetailsViewModel, FragmentOtherUserDetailsBinding>(),
    View.OnClickListener, ReportJalnoRaUsecase.ReportCallback, PostViewMoreListener, InterestWidgetListener,
    SpecialNoteView.OnCrossClickListener {
    private var dmIconInfoModel: DmIconInfo? = null
    private var eventDto: EventDto? = null
    private var postStickyEvent: Boolean = false
    lateinit var userId: String
    private var profile: UserProfileModel? = null
    private lateinit var reportJalnoRaUsecase: ReportJalnoRaUsecase
    private lateinit var sharedPrefChangeListener: SharedPreferences.OnSharedPreferenceChangeListener
    private var scrolledToViewRequest: String? = null

    fun observeUsecase() {
        reportJalnoRaUsecase.loading.observe(viewLifecycleOwner) {
            // The !! throws if no loader is available while the usecase reports loading.
            if (it) getLoader()!!.showProgress()
            else  getLoader()!!.hideProgress()
        }
        // Both observers use viewLifecycleOwner, so this is called from onViewCreated and not
        // earlier.
        reportJalnoRaUsecase.observe(this.viewLifecycleOwner)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null from the factory is turned into an explicit NullPointerException instead of a
        // failed cast.
        reportJalnoRaUsecase =
            (getUsecaseFactory().createUsecase(ReportJalnoRaUsecase::class)
                ?: throw NullPointerException("null cannot be cast to non-null type com.miretra.android.dialog.dialog_usecases.report_club_post.ReportJalnoRaUsecase")) as ReportJalnoRaUsecase
        // eventDto stays null when "argEventData" is absent. The argument is the JSON written by
        // createArguments.
        eventDto = arguments?.getString("argEventData")?.let {
            Gson().fromJson<EventDto>(
                it,
                object : com.google.gson.reflect.TypeToken<EventDto>() {}.type
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val fragmentBinding = FragmentOtherUserDetailsBinding.inflate(inflater)
        setup(OtherUserDetailsViewModel::class.java, fragmentBinding)
        fragmentBinding.viewModel = viewModel
        // userId is lateinit and is read on the next call, so this must run first; reading it
        // before assignment throws UninitializedPropertyAccessException.
        initArgs()

        // Check and update SuperAmbassador status for this user
        viewModel.checkAndUpdateSuperAmbassadorStatus(userId)

        return fragmentBinding.root
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_user_image -> {
                ProfileDpClickedEvent(userId, false).track()
                activity.openContainer(
                    "openProfileDP", Bundle().apply {
                        putString("arg_user_profile_model", CommonUtils.toJson(profile))
                        putBoolean("arg_is_self_profile", false)
                    },
                    true
                )
            }

            R.id.iv_dm_icon_active -> checkIsCometChatLogin()

            R.id.user_img_text -> activity.openContainer(
                "openProfileDP", Bundle().apply {
                    putString("arg_user_profile_model", CommonUtils.toJson(profile))
                    putBoolean("arg_is_self_profile", false)
                },
                true
            )

            R.id.iv_dm_disabled_icon -> {
                when {
                    !AppPrefs.isDmEnabled -> {
                        // When DM is off, which dialog appears depends on who turned it off:
                        // DMUpdateVia.MIRETRA gets the violation dialog, and any other source is
                        // offered re-enabling.
                        if (AppPrefs.getDmUpdatedBy() == DMUpdateVia.MIRETRA.updatedVia) {
                            dialogManager.showViolationDialog(
                                childFragmentManager
                            )
                        } else {
                            dialogManager.showEnableDialog(childFragmentManager) {
                                if (it) viewModel.enableDm()
                            }
                        }
                    }
                    else -> {
                        // When DM is on but this icon is shown, the restricted dialog needs the
                        // bound profile, and the !! throws if it is not bound yet.
                        dialogManager.showRestrictedDialog(
                            childFragmentManager,
                            binding.userProfile!!
                        )
                    }
                }
            }

            R.id.iv_dm_non_active_icon -> {
                // The declined popup is gated by the accept/deny flag. When it shows, the early
                // return skips the follow bottom sheet and its PopupShownEvent.
                if (AppPrefs.getBoolean("dm_accept_deny_flow_enabled", false)) {
                    if (viewModel.getUserBriefModelLiveData().value?.dmRequestState?.equals(
                            FriendRequestState.DENIED_BY_OTHER.state) == true) {
                        fireDmDeclinedPopUpShownEvent()
                        dialogManager.showDeclinedDialog(childFragmentManager)
                        return
                    }
                }

                // A missing popup detail or CTA is tracked with an empty type rather than being
                // skipped.
                val ctaType = dmIconInfoModel?.popupDetail?.cta1?.type ?: ""
                PopupShownEvent(
                    type = ctaType,
                    navigatedFromKey = "bottom drawer",
                    count = "DM"
                ).track()

                FollowBottomSheetDialog.newInstance(dmIconInfoModel)
                    .show(childFragmentManager, "FollowBottomSheetDialog")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registration in onViewCreated. Without it, the listener stays
        // attached after the fragment is gone.
        preferences.unregisterOnSharedPreferenceChangeListener(
            sharedPrefChangeListener
        )
    }

    override fun onInterestClick(interest: UserInterestModel) {
        val interestList = viewModel.userInterestLiveData.value
        // The click is tracked for every chip. The dialog opens only for mutual interests once the
        // list has loaded.
        fireCommonInterestsClickedEvent(interest.text)
        if (interest.isMutualInterest && interestList != null) {
            openCommonInterestDialog(interestList)
        }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onStickyEvent(clubListRefreshEvent: HomeRefreshNotifier.LabelHolder) {
        // Removing the sticky event stops it from being delivered again on the next register() in
        // onStart, so each refresh is handled once.
        EventBus.getDefault().removeStickyEvent(clubListRefreshEvent)
        loadUserClubs()
        // The details reload runs 300 ms after the clubs reload. The no-arg Handler binds to the
        // current thread's looper, which is main here because of ThreadMode.MAIN.
        Handler().postDelayed({
           viewModel.loadUserDetails(userId, isCleared=false)
        }, 300L)
    }

    override fun onStop() {
        super.onStop()
        Log.i("AAA", "postStickyEvent-onStop() source=$navigatedFrom")
        // The flag is cleared before posting, so a set flag produces one EventMessage. It is
        // posted only when the screen was opened from the profile source.
        if (postStickyEvent && navigatedFrom == NavigationSource.PROFILE.value) {
            postStickyEvent = false
            EventBus.getDefault()
                .post(EventMessage(null, 1142, FID))
        }
        // This pairs with register() in onStart, so sticky events reach this fragment only while
        // it is started.
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        preferences.registerOnSharedPreferenceChangeListener(sharedPrefChangeListener)
        initViews()
        clearPaginationState()
        viewModel.loadInitialData(userId)

        /*Clubs*/
        setUpTopPosts()
        observeUsecase()

        // requireArguments() throws if the fragment was created without arguments.
        scrolledToViewRequest = requireArguments().getString("sourceView")
        if (showNotificationPermissionData != null) {
            NotificationPermissionDialog.show(childFragmentManager, {
                if (it)
                    notificationPermissionUsecase.requestNotificationPermission(
                        requireActivity() as LWBaseActivity
                    )
            }, Bundle().apply {
                putString(
                    "notification_permission_text",
                    getString(R.string.notfn_perm_follow_note)
                )
                putSerializable(
                    "notification_permission_data",
                    showNotificationPermissionData
                )
            })
        }
    }

    override fun onViewMoreInterestClicked(viewMoreInterestChipModel: ViewMoreInterestChipModel) {
        val interestList = viewModel.userInterestLiveData.value
        if (interestList != null) {
            openCommonInterestDialog(interestList as List<UserInterestModel>)
        }
        fireInterestViewMoreClickedEvent()
    }

    companion object {

        fun createArguments(
            eventDto: EventDto,
            isSaveProfileSearch: Boolean = false,
            sourceViewId: String? = null
        ): Bundle {
            return Bundle().apply {
                putString("arg_activity_id", sourceViewId)
                putBoolean("SAVE_PROFILE_SEARCH", isSaveProfileSearch)
                putSerializable(
                    "argNavigatedFromScreen",
                    eventDto.navigatedFrom
                )
                putString(
                    "OTHERUSERID",
                    eventDto.otherUserId
                )
                // The whole EventDto travels as JSON under the key onCreate reads, alongside the
                // separate navigation source and user id keys.
                putString(
                    "argEventData",
                    CommonUtils.toJson(eventDto)
                )
            }
        }
    }

    override fun onCrossClicked() {
        fireNoteCrossClickedEvent()
        // The note is hidden before the guard, so it disappears even when userId was never set and
        // no close call is made.
        binding.specialNoteView.hide()
        if (!::userId.isInitialized) {
            return
        }
        binding.specialNoteView.callNoteCloseApi(lifecycleScope, userId)
            .observe(viewLifecycleOwner) { result ->
                when (result) {
                    is Result2.Error -> {

                    }

                    is Result2.Success -> {
                        // Only a success that carries a note response updates the LiveData. A
                        // success with null data, and any error, leave the current note unchanged.
                        result.data?.let { note ->
                            note.successResponse?.let { response ->
                                viewModel.userNoteLiveLiveData.value = response.note
                            }
                        }
                    }
                }
            }
    }

    enum class ProfileActionType(val title: String) {
        RELATIONSHIP("RELATIONSHIP"),
        REPORT_USER("REPORT_USER");
    }
}
