/*
 * Backs the home feed screen. It loads the daily or earlier-week feed, club invitation and join
 * results, the campaign banner, suggested people, the user popup and user details, and publishes
 * each through LiveData the UI observes. Most loaders launch in viewModelScope, call a repository,
 * and either set LiveData or route failures into the loader status, errorStateInJoinClub or
 * handleErrorObj. dispatchOnUpdateUserSuccess spreads a user-update response across AppPrefs, the
 * profile helper, analytics and the DM toggle. The init block fills the two lateinit Firebase
 * LiveData fields during construction, so they are set before any caller can read them.
 */
package com.miretra.android.flow.home.vm

import app.analytics.profile.AmbassadorProfileFields as AnalyticsTracker
import app.analytics.profile.UserProfileProperties
import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import callback.ResultCallback
import app.onboarding.checklist.ObChecklistDetailsRepo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.MireTraApplication
import com.miretra.android.R
import com.miretra.android.appdata.dto.CampaignDetailResponseDTO
import com.miretra.android.appdata.dto.discover_people.DorbeDorListResponseDTO
import com.miretra.android.appdata.dto.request.ReferralsJoined
import com.miretra.android.appdata.dto.response.SampleJournalResponse
import com.miretra.android.appdata.dto.response.UserLastActivityUpdateDto
import com.miretra.android.appdata.dto.response.clubs.ClubInvitationDetailsResponse
import com.miretra.android.appdata.dto.response.clubs.UpdateUserResponseNewModel
import com.miretra.android.appdata.dto.response.clubs.joined.ClubJoinedResponse
import com.miretra.android.appdata.dto.response.daily.DailyFeedResponse
import com.miretra.android.appdata.dto.response.user.UserPopupDetailsResponse
import com.miretra.android.appdata.dto.response.weeklyHeader.WeekStatus
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.firebase.FirebaseSources
import com.miretra.android.data.firebase.FirebaseSourcesNew
import com.miretra.android.data.model.comment.ReactionData
import com.miretra.android.data.model.home.MireTraEntity
import com.miretra.android.data.model.permission.CategorisedPermissions
import com.miretra.android.data.model.permission.PermissionResult
import com.miretra.android.data.model.user.getUserDetail.DmIconInfo
import com.miretra.android.data.model.user.getUserDetail.GetUserDetailResponse
import com.miretra.android.flow.clubs.model.JoinLeftClubRequest
import com.miretra.android.longwalksnetwork.model.BaseResponse
import com.miretra.android.longwalksnetwork.model.NetworkResult
import com.miretra.android.lwcommonui.LoadState
import com.miretra.android.lwcommonui.ProgressHost
import com.miretra.android.lwcommonui.model.UserLocationModel
import com.miretra.android.lwcore.model.FillPathGuideModel
import com.miretra.android.lwcore.model.ProfileStreak
import com.miretra.android.repository.ClubsRepo
import com.miretra.android.repository.RecommendationsRepo
import com.miretra.android.repository.previousPath.PreviousPathRepo
import com.lw.longwalkslibrary.model.NewErrorResponseModel
import app.di4.AppModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.analytics.invite.NavigationSource
import app.onboarding3.OnboardingConstantLoader
import org.greenrobot.eventbus.EventBus
import org.koin.core.component.inject
import profile.data.ProfileDataHelper
import retrofit2.HttpException
import app.dispatch.MessagingSdk as DmFlowLauncher
import app.dispatch.EventMessage
import app.dispatch.Result2
import app.binding.AppUtils
import app.binding.areNotificationsEnabled
import app.binding.getStringFromResource as getStringResource
import app.binding.setDmEnabled
import app.binding.withMainContext as withMain
import java.util.HashMap

open class HomeFeedViewModel : SelectContactsViewModel() {

    companion object {
        /**
         * -1 can never be a valid list index, so this value can stand for having no position at
         * all.
         */
        const val commentCloseDefaultPosition = -1
    }

    /**
     * Injected lazily with LazyThreadSafetyMode.NONE, so the instance is resolved on first access
     * without synchronisation; first use should come from a single thread.
     */
    val dmFlowLauncher: DmFlowLauncher by inject(mode = LazyThreadSafetyMode.NONE)
    private val obConstantUseCase: OnboardingConstantLoader by inject(mode = LazyThreadSafetyMode.NONE)
    /**
     * Unlike the other injected fields, this is resolved through the scope that
     * AppModule.createSessionScope(this) returns, and it too is resolved only on first access.
     */
    private val profileDataHelper: ProfileDataHelper by AppModule.createSessionScope(this)
        .inject(mode = LazyThreadSafetyMode.NONE)

    var data = MutableLiveData<DailyFeedResponse>()
    var updateCleverTapIdData = MutableLiveData<UpdateUserResponseNewModel>()
    var sampleResponse = MutableLiveData<SampleJournalResponse>()
    private val _userPopupDetails = MutableLiveData<UserPopupDetailsResponse>()
    val userPopupDetails: LiveData<UserPopupDetailsResponse> = _userPopupDetails
    private var templateClicked = MediatorLiveData<ReactionData>()
    /**
     * Assigned in the init block through setupTabBadge, so it is initialised before any outside
     * code can read it.
     */
    lateinit var notificationLiveData: LiveData<HashMap<String, Int>>
    /**
     * Assigned in the init block through setUpExploreTabUpdates.
     */
    lateinit var exploreActivitiesLiveData: LiveData<Boolean>
    private val clubsRepo: ClubsRepo by inject(mode = LazyThreadSafetyMode.NONE)
    private val obCheckListDetailsRepo: ObChecklistDetailsRepo by inject(mode = LazyThreadSafetyMode.NONE)
    private val firebaseSources = FirebaseSources()
    private val _clubInvitationDetails = MutableLiveData<ClubInvitationDetailsResponse>()
    val clubInvitationDetailsResponse: LiveData<ClubInvitationDetailsResponse> =
        _clubInvitationDetails

    private val _profileStreak = MutableLiveData<ProfileStreak>()
    val profileStreak: LiveData<ProfileStreak> = _profileStreak
    /**
     * Created on first access, either by getDorbeDorList or by loadDorbeDorList, whichever runs
     * first.
     */
    private val _dorbeDorList by lazy { MutableLiveData<DorbeDorListResponseDTO>() }
    private val _campaignBannerResponse by lazy { MutableLiveData<CampaignDetailResponseDTO>() }
    var friendShipSelectedTab = MutableLiveData(0)
    private val previousPathRepo: PreviousPathRepo by inject(mode = LazyThreadSafetyMode.NONE)
    /**
     * Declared nullable but created non-null. Writers go through ?.value, so assigning null to the
     * field makes later results be dropped silently.
     */
    var getUserDetailResponse: MutableLiveData<GetUserDetailResponse>? =
        androidx.lifecycle.MutableLiveData<GetUserDetailResponse>()

    val referralResponse: MutableLiveData<BaseResponse>? = androidx.lifecycle.MutableLiveData<BaseResponse>()
    /**
     * First holds the server error code, second the message. The fallback paths use an empty code
     * with the generic "something went wrong" text.
     */
    var errorStateInJoinClub = MutableLiveData<Pair<String?, String?>>()

    /**
     * Recorded by getClubInvitationDetails and joinClub before their request starts, so the id
     * survives a failed attempt.
     */
    var clubIdToJoin: String? = null

    var mireTraEntity: MireTraEntity? = null
    var filledPathEntity: MireTraEntity? = null

    var imagePath: String? = null
    var savedAnswers: HashMap<String, String>? = null
    private val recommendationsRepo: RecommendationsRepo by inject(mode = LazyThreadSafetyMode.NONE)

    /**
     * Runs the check on the IO dispatcher and switches to the main thread for either outcome. A
     * success with data hands off to CheckDmEligibilityCoroutine, and a failure turns DM off. Any
     * other result, including a success with null data, leaves the DM state unchanged.
     */
    fun checkDMFeatureEligibility() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = repo.checkDMFeatureEligibility(true)
            if (result is Result2.Success && result.data != null) {
                withMain {
                    CheckDmEligibilityCoroutine(result, this@HomeFeedViewModel).invokeSuspend()
                }
            } else if (result is Result2.Failure) {
                withMain {
                    setDmEnabled(false)
                }
            }
        }
    }

    /**
     * Kotlin runs property initialisers and init blocks in declaration order. This block therefore
     * runs after the fields above it and before inviteLinkListener is initialised; neither setup
     * call touches that listener.
     */
    init {
        setupTabBadge()
        setUpExploreTabUpdates()
    }

    /**
     * Reads both permission states at call time rather than caching them. The contacts flag comes
     * from the platform permission check, and the notification state goes into both the
     * categorised permissions and the top-level flag.
     */
    fun getUserUpdateRequestModel(): PermissionResult {
        val permissions = CategorisedPermissions(areNotificationsEnabled(), true)
        val isContactAppPermissionOn = ContextCompat.checkSelfPermission(
            MireTraApplication.appContext(),
            Manifest.permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED
        return PermissionResult(permissions, areNotificationsEnabled(), isContactAppPermissionOn)
    }

    /**
     * The deep-link preference is removed and the loader is marked failed before the error is
     * inspected. An HttpException body is parsed with Gson into NewErrorResponseModel, and any
     * exception while reading or parsing it falls back to the generic message. Because it writes
     * errorStateInJoinClub through value, it must be called on the main thread.
     */
    fun dispatchOnErrorInJoinClub(error: Throwable) {
        AppPrefs.removeFromPrefernce("pref_app_deep_link_id")
        setLoaderStatusFail()
        if (error is HttpException) {
            try {
                val errorBody = error.response()?.errorBody()?.string()
                val model: NewErrorResponseModel = Gson().fromJson(
                    errorBody,
                    object : TypeToken<NewErrorResponseModel>() {}.type
                )
                errorStateInJoinClub.value = Pair(model.error?.code, model.error?.message)
            } catch (e: Exception) {
                errorStateInJoinClub.value =
                    Pair("", getStringResource(R.string.something_went_wrong))
            }
        } else {
            errorStateInJoinClub.value = Pair("", getStringResource(R.string.something_went_wrong))
        }
    }

    /**
     * Uses value for updateCleverTapIdData, so it must run on the main thread; the streak goes out
     * through postValue. AppPrefs and analytics are all updated before
     * profileDataHelper.updateFromResponse runs last.
     */
    fun dispatchOnUpdateUserSuccess(model: UpdateUserResponseNewModel) {
        setLoaderStatus(ProgressHost.StateHolder(LoadState.SUCCESS))
        updateCleverTapIdData.value = model
        _profileStreak.postValue(model.streak)
        model.streak?.let { broadcastUserStreak(it) }
        FirebaseSourcesNew.pushTokenToFirebase(AppPrefs.FBAuthToken)
        AppPrefs.put("is_contact_app_permission_on", model.permissions.contacts)
        val userDetail = profileDataHelper.userDetail.value
        // With no cached user detail, the left side is null, so any non-null image URL in the
        // response triggers the update.
        if (userDetail?.data?.profile?.profileImageURL != model.profile.profileImageURL) {
            profileDataHelper.updateProfileImage(model.profile.profileImageURL)
        }
        AppPrefs.updateUserPref(model.profile)
        val shortBio = AppPrefs.getShortBio()
        // A short bio is rewritten only when one is already stored and its answers differ. With
        // nothing stored, the response's short bio is not saved here.
        if (shortBio != null && shortBio.answers != model.shortBio.answers) {
            AppPrefs.saveShortBio(model.shortBio)
        }
        val categorisedNotifications = model.permissions.categorisedNotifications
        // A missing categorised-notifications object, or a null activity flag, is stored as false.
        AppPrefs.put("is_notification_permission_on", categorisedNotifications?.activity ?: false)
        AppPrefs.put("days_since_sign_up", model.userProperties.daysSinceSignup)
        AppPrefs.put("user_creation_timestamp", model.userProperties.createdOn ?: 0L)
        AppPrefs.put("is_location_toggle_on", model.profile.location != null)
        AppPrefs.put(model.profile.location, "user_location_data")
        AppPrefs.put("is_eligible_for_location_feature", model.profile.eligibleForLocation ?: false)
        val dmToggle = model.privacy.dmToggle
        // DM is enabled only when a toggle exists and its state equals the ON state; a null toggle
        // disables it.
        setDmEnabled(dmToggle != null && dmToggle.state == DmIconInfo.DmToggle.State.ON.state)
        AppPrefs.dmUpdatedBy = model.privacy.dmToggle?.updateVia
        AppPrefs.put("pref_followers_count", model.userProperties.followersCount)
        AppPrefs.put("following_count", model.userProperties.followingCount)
        AppPrefs.put("pref_clubs_joined", model.userProperties.joinedClubsCount)
        AppPrefs.put("pref_account_type", model.privacy.account.type)
        AppPrefs.put("DOB_LABEL", model.profile?.dob)
        AppPrefs.saveMatchPreferences(model.matchPreferences)
        model.interest?.let { AppPrefs.currentUserInterests = it }
        // An ambassador flag missing from the profile is sent to analytics as false.
        UserProfileProperties(model, model.profile.isEligibleAmbassador ?: false).send()
        AnalyticsTracker().sendProperties()
        AppPrefs.put(model.profile.location, "user_location_data")
        AppPrefs.put("AGE_LABEL", model.profile?.ageLabel)
        AppPrefs.put("pref_user_status", "active")
        profileDataHelper.updateFromResponse(model)
    }

    private fun setUpExploreTabUpdates() {
        exploreActivitiesLiveData = FirebaseSourcesNew.getExploreTabUpdates()
    }

    /**
     * Posts whatever the repository returns; errors also flow into dispatchOnErrorInJoinClub
     * through the callback. Unlike joinClub, no success loader status is set here.
     */
    fun getClubInvitationDetails(clubId: String) {
        clubIdToJoin = clubId
        setLoaderStatusLoading()
        viewModelScope.launch {
            clubsRepo.getClubInvitationLink(clubId) { dispatchOnErrorInJoinClub(it) }
                .let {
                    _clubInvitationDetails.postValue(it)
                }
        }
    }

    /**
     * Each call returns a fresh LiveData that receives at most one value, and only when the
     * repository returns non-null. Callers must observe the returned instance; failures surface
     * through errorStateInJoinClub instead.
     */
    fun joinClub(clubId: String): MutableLiveData<ClubJoinedResponse> {
        clubIdToJoin = clubId
        val tempData = MutableLiveData<ClubJoinedResponse>()
        setLoaderStatusLoading()
        viewModelScope.launch {
            clubsRepo.joinClub(
                JoinLeftClubRequest(
                    clubId = clubId
                )
            ) { dispatchOnErrorInJoinClub(it) }.let {
                if (it != null) {
                    setLoaderStatusSuccess()
                    tempData.value = it
                }
            }
        }
        return tempData
    }

    private fun setupTabBadge() {
        notificationLiveData = FirebaseSources.registerNotificationBadgeListener()
    }

    /**
     * Only tab positions 0, 3 and 4 have badges. For example, position 3 resets the "activity"
     * counter, and any other position is ignored.
     */
    fun resetBadgeCount(position: Int) {
        when (position) {
            0 -> FirebaseSources.resetBadgeCount("home")
            3 -> FirebaseSources.resetBadgeCount("activity")
            4 -> FirebaseSources.resetProfileBadgeCount()
        }
    }

    /**
     * collectLatest marks the loader successful on every emission of the loader's flow, not only
     * the first.
     */
    fun loadObConstants() {
        viewModelScope.launch(Dispatchers.Main) {
            obConstantUseCase().collectLatest { setLoaderStatusSuccess() }
        }
    }

    /**
     * Runs on IO under coroutineExceptionHandler. The failure callback uses postLoaderStatus
     * because it fires off the main thread, and the response is still handed to the save step on
     * the main thread.
     */
    fun saveDailyRecommendations() {
        viewModelScope.launch(coroutineExceptionHandler + Dispatchers.IO) {
            val response = recommendationsRepo.getRecommendations {
                postLoaderStatus(ProgressHost.StateHolder(LoadState.FAILURE))
            }
            withMain {
                app.binding.saveDailyRecommendations(response)
            }
        }
    }

    data class LocationFilterState(
        val filterType: String?,
        val isDataAvailable: Boolean
    ) {
        /**
         * Each constant carries the string value it stands for; NEAR_ME's value contains a space
         * rather than an underscore.
         */
        enum class FilterCriteria(val criteria: String) {
            CITY("city"),
            COUNTRY("country"),
            ONLY_COUNTRY("only_country"),
            NO_FILTER("no_filter"),
            NEAR_ME("near me"),
        }
    }

    /**
     * Ends the loading state that shareAppFirebaseLinkNewInviteFlow starts. It uses
     * postLoaderStatus so the callbacks may arrive on any thread.
     */
    private val inviteLinkListener = object : ResultCallback {
        override fun onSuccess() {
            postLoaderStatus(ProgressHost.StateHolder(LoadState.SUCCESS))
        }

        override fun onFailure() {
            postLoaderStatus(ProgressHost.StateHolder(LoadState.FAILURE))
        }
    }

    /**
     * Shows loading, then delegates to the deep-link use case with inviteLinkListener, which moves
     * the loader to success or failure. The returned LiveData is the one the use case produces.
     */
    fun shareAppFirebaseLinkNewInviteFlow(
        navigatedFrom: NavigationSource,
        title: String?,
        clubUrl: String?,
        followerId: String?,
        logEventMap: Map<String, String>? = null,
        entityType: String? = null
    ): LiveData<String> {
        postLoaderStatus(ProgressHost.StateHolder(LoadState.LOADING))
        return deepLinkHandlingUsecase.getInviteLink(
            navigatedFrom,
            title,
            clubUrl,
            followerId,
            inviteLinkListener,
            "",
            logEventMap,
            entityType
        )
    }

    /**
     * The loading flag is raised only for a new page. A null state is treated like "new", "old"
     * loads an earlier week by id, and any other state launches nothing, so a flag raised above
     * stays true.
     */
    fun getDayFeedDataNewFlow(
        date: String?,
        weekStatus: WeekStatus,
        isNewPage: Boolean = true,
        isBackNavigation: Boolean,
        includeHabits: String?,
    ) {
        if (isNewPage) {
            mutableLoading.value = true
        }
        when (weekStatus.state) {
            "new", null -> {
                viewModelScope.launch {
                    // The repo takes the day (path), the page cursor and the week day's date; the
                    // week id is sent only on back navigation (else today's feed by cursor).
                    data.value = dailyContentRepo.getDailyFeedResponseNew(
                        feedType = date ?: "",
                        cursor = includeHabits ?: "",
                        date = (if (isBackNavigation) weekStatus.id else null) ?: "",
                        onSuccess = { setLoaderStatusSuccess() },
                        onError = { mutableLoading.value = false }
                    )
                    // Cleared after the repository returns, whatever the outcome; onError also
                    // clears it earlier on failure.
                    mutableLoading.value = false
                }

            }

            "old" -> {
                viewModelScope.launch {
                    // An "old" state requires a non-null week id, because the !! throws otherwise.
                    // Only a non-null response replaces data, so the previous feed stays visible
                    // on failure.
                    previousPathRepo.getPreviousFeedResponse(
                        weekStatus.id!!,
                        AppUtils.getUserId(),
                        true
                    ) { mutableLoading.value = false }?.let {
                        data.value = it
                    }
                    mutableLoading.value = false
                }
            }

            else -> {}
        }


    }

    /**
     * All work is delegated to UpdateCleverTapIdCoroutine, which receives this view model along
     * with the token, the refresh flag and the location pair.
     */
    fun updateCleverTapId(
        token: String,
        isRefreshCleverTapId: Boolean,
        userLocationDetail: Pair<Boolean, UserLocationModel?>
    ) {
        viewModelScope.launch {
            UpdateCleverTapIdCoroutine(token, userLocationDetail, isRefreshCleverTapId, this@HomeFeedViewModel).invokeSuspend()
        }
    }

    /**
     * Fire-and-forget: the callback is empty and nothing is reported back to the UI.
     */
    fun disableCheckListCard() {
        viewModelScope.launch {
            obCheckListDetailsRepo.disableObChecklist { }
        }
    }

    /**
     * observeForever has no lifecycle owner, so the observer removes itself after the first value,
     * making this a one-shot save to AppPrefs. If no value is ever emitted, the observer stays
     * registered.
     */
    fun updateFillPathGuides() {
        val fillPathGuides: LiveData<List<FillPathGuideModel>> = firebaseSources.getFillPathGuides()
        fillPathGuides.observeForever(object : Observer<List<FillPathGuideModel>> {
            override fun onChanged(value: List<FillPathGuideModel>) {
                AppPrefs.saveFillPathGuides(value)
                fillPathGuides.removeObserver(this)
            }
        })
    }

    /**
     * Launched in a new CoroutineScope on Main rather than viewModelScope, so clearing this view
     * model does not cancel it. The profile helper is updated before the EventBus message is
     * posted.
     */
    private fun broadcastUserStreak(streak: ProfileStreak): Job {
        return CoroutineScope(Dispatchers.Main).launch {
            profileDataHelper.updateProfileStreakData(streak)
            EventBus.getDefault().post(EventMessage(null, 336))
        }
    }

    /**
     * Read side of the banner; the two-argument overload below fills it and closeCampaignBanner
     * clears it.
     */
    fun getCampaignBannerResponse(): LiveData<CampaignDetailResponseDTO> {
        return _campaignBannerResponse
    }

    /**
     * Only Success and Error results act: Success sets the banner and Error goes to
     * handleErrorObj. Any other NetworkResult is ignored.
     */
    fun getCampaignBannerResponse(
        date: String,
        isContentExpose: String
    ) {
        viewModelScope.launch {
            when (val responseData =
                dailyContentRepo.getCampaignBannerDetails(date, isContentExpose)) {
                is NetworkResult.Success -> {
                    _campaignBannerResponse.value = responseData.data
                }

                is NetworkResult.Error -> {
                    handleErrorObj(responseData)
                }

                else -> {}
            }
        }
    }

    fun closeCampaignBanner() {
        viewModelScope.launch(Dispatchers.IO) {
            // Posts null from the repository callback so observers remove the banner; postValue is
            // needed because this runs on IO.
            dailyContentRepo.closeCampaignBanner { _campaignBannerResponse.postValue(null) }
        }
    }

    /**
     * Success fills the lazily created list and Error goes to handleErrorObj; other results are
     * ignored.
     */
    fun loadDorbeDorList() {
        viewModelScope.launch {
            when (val responseData = userRepo.fetchSuggestedPeople("")) {
                is NetworkResult.Success -> {
                    _dorbeDorList.value = responseData.data
                }

                is NetworkResult.Error -> {
                    handleErrorObj(responseData)
                }

                else -> {}
            }
        }
    }

    fun getDorbeDorList(): LiveData<DorbeDorListResponseDTO> {
        return _dorbeDorList
    }

    fun getUserPopup() {
        viewModelScope.launch {
            when (val result = userRepo.getUserPopupDetails()) {
                is NetworkResult.Success -> {
                    // The safe cast yields null when the data is not a UserPopupDetailsResponse,
                    // so observers receive null rather than a crash.
                    _userPopupDetails.value = result.data as? UserPopupDetailsResponse
                }

                is NetworkResult.Error -> {
                    errorMessage.value = result.error?.message
                }

                else -> {}
            }
        }
    }

    /**
     * The success status and the detail value are set only when the repository returns non-null;
     * failure is reported through the callback.
     */
    fun getUserDetails() {
        setLoaderStatusLoading()
        viewModelScope.launch {
            userRepo.getUserDetail { setLoaderStatusFail() }.let {
                if (it != null) {
                    setLoaderStatusSuccess()
                    getUserDetailResponse?.value = it
                }
            }
        }
    }

    /**
     * Fire-and-forget override: the repository result is not inspected or published.
     */
    override fun hitUserActivityUpdate(model: UserLastActivityUpdateDto) {
        viewModelScope.launch {
            userRepo.userLastActivity(model)
        }
    }

    /**
     * Unlike getUserDetails, no loading status is set first. The response is published only when
     * non-null, and failure only sets the failed loader status.
     */
    fun setReferralJoined(referralsJoined: ReferralsJoined) {
        viewModelScope.launch {
            userRepo.referralJoined(referralsJoined) { setLoaderStatusFail() }.let {
                if (it != null) {
                    referralResponse?.value = it
                }
            }
        }
    }

    fun setTemplateClicked(data: ReactionData?) {
        templateClicked.value = data
    }
}
