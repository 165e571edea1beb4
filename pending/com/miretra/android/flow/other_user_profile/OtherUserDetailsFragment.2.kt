package com.miretra.android.flow.other_user_profile

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import analytics.ContentType
import analytics.Screen
import analytics.ShareSection
import analytics.WeekDay
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.chat3.CometChatUtils
import app.chat3.FriendRequestState
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.appdata.dto.profile.Cta
import com.miretra.android.appdata.dto.response.remind.LoveMatchBannerModel
import com.miretra.android.appdata.dto.response.remind.UserBriefModel
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.interfaces.PostViewMoreListener
import com.miretra.android.lwcommonui.model.Cta1
import com.miretra.android.lwcommonui.model.CustomSnackBarDto
import com.miretra.android.lwcommonui.model.UserInterestModel
import com.miretra.android.lwcommonui.model.getCapitalizeLocationModel
import com.miretra.android.lwcommonui.view.CustomSnackBar
import com.miretra.android.sendnote.ui.customViews.SpecialNoteView
import app.common.hide
import app.common.show
import app.databinding3.FragmentOtherUserDetailsBinding
import com.miretra.android.lwanalytics.profile.UserProfileOpenedEventDto as EventDto
import app.analytics.events3.CtDmRequestEvent
import interests.InterestWidgetListener
import app.analytics.events5.JournalEventData
import report.ReportSheet
import serialization.toJson
import app.analytics6.InterestsClickedEvent
import app.dispatch.DebugLog
import app.binding.FollowAction as BlockAction
import app.binding.CrashReporter
import app.binding.FollowState
import app.binding.LocationTextFormatter
import utils.findDailyRecommendation
import app.binding.showCustomSnackBarWithDefaults
import app.binding.showGlobalToast

class OtherUserDetailsFragment
    : LWBaseDialogFragment<OtherUserDetailsViewModel,
        FragmentOtherUserDetailsBinding>(), View.OnClickListener,
    ReportSheet.ReportCallback, PostViewMoreListener,
    InterestWidgetListener, SpecialNoteView.OnCrossClickListener {
    private var mSnackbar: CustomSnackBar? = null

    internal lateinit var userId: String
    private var otherUserInterestList: MutableList<UserInterestModel>? = null
    private var paginationCursor: String? = null
    private var isPaginationEnded = false
    private var loading = false
    private var loveMatchBanner:LoveMatchBannerModel ?= null
    private var profileActionCTA: Cta? = null
    private var showAmbassadorCta = false

    // Continues to the DM flow directly when the chat SDK is ready. Otherwise it initializes the
    // SDK with the stored auth token and continues in the callback. With no token, the user sees a
    // generic error and the DM is not opened.
    private fun checkIsCometChatLogin() {
        if(CometChatUtils.isInitialized()) handleActiveDmClick()
        else {
            val otherUserEligibility = AppPrefs.getDmUserEligibilityPref()
            val userAuthToken = otherUserEligibility?.authToken
            if(!userAuthToken.isNullOrEmpty()) {
                dmFlowLauncher.initializeChatSDK(
                    userAuthToken, action = { handleActiveDmClick() }
                )
            } else {
                showGlobalToast(getString(R.string.something_went_wrong))
                CrashReporter.logAuthTokenError(
                    throwable = Throwable("CometChat not initialized exception"),
                    userId = userId, isObserver = true, screenName = getScreenName().screenName)
            }
        }
    }

    private fun dmRequestUpdateEvent(state: String?) {
        // Only REQUEST_SENT counts as accepted; every other state, null included, is tracked as
        // declined.
        val message = if(state == FriendRequestState.REQUEST_SENT.state) {
            "Message Request Accepted"
        } else "Message Request Declined"
        CtDmRequestEvent(screenName = getScreenName().screenName,
            type = "individual", otherUserId = userId, message = message).track()
    }

    // The cursor is reset to an empty string, not null. Clearing both flags lets the next scroll
    // start a fresh page request.
    internal fun clearPaginationState(){
        binding.lwRecycler.B1()
        paginationCursor = ""
        loading = false
        isPaginationEnded = false
    }

    private fun dismissExistingSnackBar() {
        mSnackbar?.q()
        // Clearing the reference makes a repeated call a no-op.
        mSnackbar = null
    }

    private fun fireThreeDotMenuClickEvent() {
        AnalyticsTracker.trackEvent(AnalyticsEvent.THREE_DOT_MENU_CLICKED.title,
            HashMap<String, Any?>().apply {
                this.put("source", getScreenName().screenName)
                this.put("navigated_from", getScreenName().screenName)
            })
    }

    private fun decideBottomButtonVisibility() {
        // The avatar container is hidden when the profile image is visible or the user is already
        // followed.
        if (isProfileImageVisible() || (profileActionCTA?.type == FollowState.FOLLOWING.state)) {
            binding.avatarContainer.visibility = View.GONE
            DebugLog.logCaller("follow - gone")
        } else {
            binding.avatarContainer.visibility = View.VISIBLE
            DebugLog.logCaller("follow - visible")
        }
    }

    private fun fireNoteCrossClickedEvent() {
        AnalyticsTracker.trackEvent(
            AnalyticsEvent.NOTE_CROSS_CLICKED.title,
            HashMap<String, Any?>().apply {
                put("navigated_from", getNavigatedFrom())
                put("source", "Follow Note")
            }
        )
    }

    internal fun blockUserAfterReporting() {
        // The view is marked private before the block request, so the UI updates without waiting
        // for the response.
        binding.isPrivate = true
        viewModel.blockUserAfterReporting(
            lifecycleScope,
            userId, BlockAction.BLOCK.action
        )
    }

    private fun bindData(userBrief: UserBriefModel) {
        binding.userProfile = userBrief.profile
        binding.loveMatchBanner = loveMatchBanner
        binding.cta = userBrief.cta
        val location = userBrief.profile?.location
        // The section bar appears only when the location formats to non-empty text. A non-null
        // location with blank parts stays hidden.
        if (location != null && LocationTextFormatter.format(location).isNotEmpty()) {
            binding.location = getCapitalizeLocationModel(location)
            binding.sectionBar.root.visibility = View.VISIBLE
        } else {
            binding.sectionBar.root.visibility = View.GONE
        }
        binding.viewMoreListener = this

        // The short bio is bound only while the text view is empty, so a later rebind does not
        // replace a bio already on screen.
        if(binding.readMoreText.text?.toString()?.isEmpty() == true) {
            binding.shortBio = userBrief.shortBio
        }
        setUserImageAmbassadorBackground()
        // Super ambassador status takes precedence, so the ambassador CTA is considered only when
        // that status is not true.
        if (viewModel.isUserSuperAmbassadorLiveData.value == true) setSuperAmbassadorStatusOnUi()
        else if (userBrief.profile.ambassadorCta != null) {
            showAmbassadorCta = true
            binding.ambassadorCta.linCta.show()
            binding.popUpCta = userBrief.profile.ambassadorCta
        } else binding.ambassadorCta.linCta.hide()
    }

    // Marks a pending DM request as seen when its sender is in the locally stored pending list.
    private fun checkIfDmRequestIsRead() {
        val dmRequestState = viewModel.userBriefModelLiveData.value?.dmRequestState
        if (dmRequestState == FriendRequestState.PENDING_REQUEST.state) {
            // A missing pref, a null parse result or malformed JSON all give an empty set. In that
            // case the seen API is never called.
            val pendingDmRequestsMap = try {
                val type = object : TypeToken<HashSet<String?>?>() {}.type
                val jsonString = AppPrefs.getString("pref_pending_dm_request_list")
                Gson().fromJson<HashSet<String?>?>(jsonString, type) ?: hashSetOf()
            } catch (e: Exception) {
                Log.e("pendingDmRequestsMap", "error while parsing user_dm_requests set: ", e)
                hashSetOf()
            }
            // The seen API is called only for users in the stored pending set. Other pending
            // requests stay unmarked.
            if (pendingDmRequestsMap.contains(userId)) viewModel.callSeenDmRequestApi(userId = userId)
        }
    }

    private fun getJournalEventData(contentType: ContentType): JournalEventData {
        return JournalEventData(
            WeekDay.NA, false, Screen.OTHER_USER_PARTIAL,
            ShareSection.DAILY, userId = userId
        )
    }

    private fun fireInterestViewMoreClickedEvent() {
        // The label shows the interests beyond the widget limit. For example, 12 interests with a
        // limit of 5 gives "+ 7 " followed by the view-more text.
        val remainingInterests = mProfileDataHelper.userInterestModels.size - binding.interestWidget.getMaxInterestCount()
        val ctaText = "+ $remainingInterests ${binding.interestWidget.getViewMoreText()}"
        InterestsClickedEvent(
            ctaLabel = ctaText, echoDaily = false,
            totalCount = mProfileDataHelper.userInterestModels.size,
            userInterestList = mProfileDataHelper.userInterestModels.map { it.id }.toTypedArray(),
            recommendationCount = otherUserInterestList?.size,
            recommendationList = otherUserInterestList?.map { it.id }?.toTypedArray(),
            score = viewModel.userBriefModelLiveData.value?.loveMatchBanner?.match ?: 0,
            screenName = getScreenName().screenName, isOtherUser = false,
            otherUserId = viewModel.userBriefModelLiveData.value?.userId,
        ).track()
    }

    private fun fireCommonInterestsClickedEvent(ctaLabel: String?) {
        InterestsClickedEvent(
            ctaLabel = ctaLabel, echoDaily = false,
            totalCount = mProfileDataHelper.userInterestModels.size,
            userInterestList = mProfileDataHelper.userInterestModels.map { it.id }.toTypedArray(),
            recommendationCount = otherUserInterestList?.size,
            recommendationList = otherUserInterestList?.map { it.id }?.toTypedArray(),
            score = findDailyRecommendation(userId)?.match,
            screenName = getScreenName().screenName, isOtherUser = true,
            otherUserId = viewModel.userBriefModelLiveData.value?.userId
        ).track()
    }

    // Each title equals its constant's name.
    enum class ProfileActionType(val title: String) {
        RELATIONSHIP("RELATIONSHIP"),
        REPORT_USER("REPORT_USER")
    }

    // Maps a raw state string to the lowercased toString of the matching constant. Null or unknown
    // states give an empty string.
    private fun getChatState(userState: String?): String {
        return when (userState) {
            FriendRequestState.ACCEPTED.state -> {
                FriendRequestState.ACCEPTED.toString().lowercase()
            }

            FriendRequestState.DENIED.state -> {
                FriendRequestState.DENIED.toString().lowercase()
            }

            FriendRequestState.DENIED_BY_OTHER.state -> {
                FriendRequestState.DENIED_BY_OTHER.toString().lowercase()
            }

            FriendRequestState.REQUEST_SENT.state -> {
                FriendRequestState.REQUEST_SENT.toString().lowercase()
            }

            FriendRequestState.PENDING_REQUEST.state -> {
                FriendRequestState.PENDING_REQUEST.toString().lowercase()
            }

            FriendRequestState.NA.state -> {
                FriendRequestState.NA.toString().lowercase()
            }

            else -> {
                ""
            }
        }
    }

    private fun fireNoteReceivedEvent(source: String?, templateId: Long?, freeText: String?) {
        AnalyticsTracker.trackEvent(
            AnalyticsEvent.FOLLOW_NOTE_RECEIVED.title,
            HashMap<String, Any?>().apply {
                put("from", source)
                put("template_id", templateId)
                put("free_text_entered", freeText)
            }
        )
    }

    private fun fireDmDeclinedPopUpShownEvent() {
        AnalyticsTracker.trackEvent(
            AnalyticsEvent.POPUP_SHOWN.title,
            HashMap<String, Any?>().apply {
                put("type", "dm_other_user_declined")
                put("intervention_type", "bottom drawer")
                put("source", "DM")
            }
        )
    }

    companion object {
        /**
         * The keys must match the ones read on the receiving side. The other user id and the
         * navigated-from screen are stored on their own, and the whole event is also stored as
         * JSON.
         */
        fun createArguments(
            eventDto: EventDto,
            saveProfileSearch: Boolean = false,
            activityId: String? = null
        ): Bundle {
            return Bundle().apply {
                putString("arg_activity_id", activityId)
                putBoolean("SAVE_PROFILE_SEARCH", saveProfileSearch)
                putSerializable("argNavigatedFromScreen", eventDto.navigatedFromScreen)
                putString("OTHERUSERID", eventDto.otherUserId)
                putString("argEventData", eventDto.toJson())
            }
        }
    }

    // Only a true result shows the confirmation snackbar; false does nothing.
    private val dmStateToggleResponseObserver = Observer<Boolean> {
        if(it) {
            val dto = CustomSnackBarDto(
                title = "DM feature has been enabled!",
                ctaButton = Cta1(
                    buttonTitle = getString(R.string.got_it)
                )
            )
            dto.showCustomSnackBarWithDefaults(requireActivity())
        }
    }
}
