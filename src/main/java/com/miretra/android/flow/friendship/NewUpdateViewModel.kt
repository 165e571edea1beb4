/*
 * Loads the data for a screen of friend activity, invites, follow requests, compliments, weekly
 * summaries and clubs, and exposes each result as LiveData. Most loaders follow one path: set the
 * loader state to loading, run a repository call in viewModelScope, then mark success and post the
 * result, or report failure through dispatchOnError or through setLoaderStatusFail with
 * handleErrorObj. Some loaders post into shared fields the screen observes, while getDayJournal,
 * getReceivedCompliment and joinClub return a new LiveData on each call. The invited-users list is
 * paged through the shared nextToLoad cursor and the paginationLoading guard.
 */
package com.miretra.android.flow.friendship

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.invite.NavigationSource
import app.binding.addDisposable
import app.binding.setDmEnabled
import callback.ResultCallback
import com.miretra.android.appdata.dto.activity.FollowRequestResponse
import com.miretra.android.appdata.dto.activity.InvitedNonUsersResponse
import com.miretra.android.appdata.dto.activity.InvitedUsersBannerResponse
import com.miretra.android.appdata.dto.activity.InvitedUsersResponse
import com.miretra.android.appdata.dto.request.userUpdate.UpdateDmPrivacy
import com.miretra.android.appdata.dto.request.userUpdate.UpdatePrivacySettings
import com.miretra.android.appdata.dto.request.userUpdate.UpdateState
import com.miretra.android.appdata.dto.response.activity.GetNewActivityModel
import com.miretra.android.appdata.dto.response.clubs.joined.ClubJoinedResponse
import com.miretra.android.appdata.dto.response.daily.complimnet.ReceivedComplimentResponse
import com.miretra.android.appdata.dto.response.user.WeeklySummaryResponse
import com.miretra.android.base.LWBaseViewModel
import com.miretra.android.data.firebase.FirebaseSources
import com.miretra.android.data.model.user.getUserDetail.DmIconInfo
import com.miretra.android.flow.clubs.model.JoinLeftClubRequest
import com.miretra.android.longwalksnetwork.model.NetworkResult
import com.miretra.android.lwcommonui.LoadState
import com.miretra.android.lwcommonui.ProgressHost
import com.miretra.android.lwcore.model.FeedData
import com.miretra.android.repository.ClubsRepo
import com.miretra.android.repository.DailyContentRepo
import com.miretra.android.repository.UserRepo
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class NewUpdateViewModel : LWBaseViewModel() {

    /**
     * Cursor for the next invited-users page. It is null before the first load, which
     * getFollowData treats as the first page, and null again after the last page.
     */
    var nextToLoad: String? = null
    /**
     * Only loadNextPage sets this, and getFollowData clears it on both outcomes. While it is true,
     * further loadNextPage calls return without making a request.
     */
    var paginationLoading: Boolean = false
        private set
    var newActivityOfFriends = MutableLiveData<GetNewActivityModel>()
    var followRequestLiveData = MutableLiveData<FollowRequestResponse>()
    var invitedUsersBannerLiveData = MutableLiveData<InvitedUsersBannerResponse>()
    var invitedNlwUsersLiveData = MutableLiveData<InvitedNonUsersResponse>()

    val userRepo = UserRepo()

    private val dailyContentRepo: DailyContentRepo by inject()

    val weeklySummaryResponseLiveDataModel = MutableLiveData<WeeklySummaryResponse>()

    private val clubRepo: ClubsRepo by inject()
    /**
     * Written with value rather than postValue. viewModelScope resumes on the main dispatcher, so
     * setting it directly after the suspend call is allowed.
     */
    private val data = MutableLiveData<InvitedUsersResponse>()
    val invitedUsersLiveData: LiveData<InvitedUsersResponse>
        get() = data

    fun resetActivityBadgeCount() {
        FirebaseSources.resetBadgeCount("activity")
    }

    /**
     * Only stored here, so the screen can read it back later.
     */
    var isContactPermissionGranted: Boolean = false

    /**
     * Its value is passed as the last argument of getInviteLink, so callers that need another
     * source must set it before shareAppFirebaseLinkNewInviteFlow.
     */
    var fromScreen = NavigationSource.DAILY_FEED_INFO_BUTTON

    /**
     * The qualified this is needed because, inside with, plain this refers to the activity model
     * rather than the view model.
     */
    private fun dispatchOnSuccess(stateModel: GetNewActivityModel) {
        with(stateModel) {
            setLoaderStatus(ProgressHost.StateHolder(LoadState.SUCCESS))
            this@NewUpdateViewModel.newActivityOfFriends.postValue(this)
        }
    }

    /**
     * A new LiveData is created per call, so the caller must observe the returned instance. On
     * error the repository result is null, so this LiveData never gets a value and the failure
     * goes through dispatchOnError. No loading state is set first.
     */
    fun getDayJournal(dateId: String? = null): MutableLiveData<FeedData> {
        val journalLiveData = MutableLiveData<FeedData>()
        viewModelScope.launch {
            dailyContentRepo.getDayJournal(
                dateId,
                onError = {
                    dispatchOnError(it)
                })?.let {
                setLoaderStatusSuccess()
                journalLiveData.postValue(it)
            }
        }
        return journalLiveData

    }

    /**
     * The result reaches the screen through newActivityOfFriends by way of dispatchOnSuccess.
     */
    fun getNewActivityUpdate(id: String) {
        setLoaderStatus(ProgressHost.StateHolder(LoadState.LOADING))
        viewModelScope.launch {
            userRepo.getNewUpdate(id, onError = {
                dispatchOnError(it)
            })?.let {
                dispatchOnSuccess(it)
            }
        }
    }

    /**
     * The full loader shows only for the first page, when nextToLoad is null. Later pages rely on
     * paginationLoading instead, and an empty string is sent when there is no cursor.
     */
    fun getFollowData() {
        if (nextToLoad == null) setLoaderStatusLoading()
        viewModelScope.launch {
            // On error nextToLoad is left unchanged, so the next loadNextPage asks for the same
            // page again.
            userRepo.getInvitedUsers(nextToLoad ?: "", onError = {
                paginationLoading = false
                dispatchOnError(it)
            })?.let {
                setLoaderStatusSuccess()
                // Both a response and an error clear the flag that loadNextPage set.
                paginationLoading = false
                // Set before the cursor moves on, so the observer still sees the cursor this page
                // was asked with (null for the first page).
                data.value = it
                // The cursor is stored as a String and is null once the last page has loaded, so
                // loadNextPage stops requesting from that point onward.
                nextToLoad = it.cursor?.toString()
            }
        }
    }

    /**
     * Example: the first page returns cursor 20, so nextToLoad becomes "20". A call then sets the
     * flag and requests "20". A second call made while that request is in flight returns
     * immediately.
     */
    fun loadNextPage() {
        if (paginationLoading || nextToLoad == null) return
        paginationLoading = true
        getFollowData()
    }

    /**
     * The coroutineExceptionHandler receives anything thrown inside the coroutine, including a
     * failed cast of response.data. The loader then stays as it was, and no LiveData is posted.
     */
    fun getFollowRequest() {
        setLoaderStatusLoading()
        viewModelScope.launch(coroutineExceptionHandler) {
            when (val response = userRepo.getFollowRequested()) {
                is NetworkResult.Success -> {
                    setLoaderStatusSuccess()
                    followRequestLiveData.postValue(response.data as FollowRequestResponse)
                }

                is NetworkResult.Error -> {
                    setLoaderStatusFail()
                    handleErrorObj(response)
                }
            }
        }
    }

    /**
     * Uses the same NetworkResult pattern as getFollowRequest, with the result posted to
     * invitedUsersBannerLiveData.
     */
    fun getInvitedUsersBanner() {
        setLoaderStatusLoading()
        viewModelScope.launch(coroutineExceptionHandler) {
            when (val response = userRepo.getInvitedUsersBanner()) {
                is NetworkResult.Success -> {
                    setLoaderStatusSuccess()
                    invitedUsersBannerLiveData.postValue(response.data as InvitedUsersBannerResponse)
                }

                is NetworkResult.Error -> {
                    setLoaderStatusFail()
                    handleErrorObj(response)
                }
            }
        }
    }

    /**
     * Uses the same pattern again, posting to invitedNlwUsersLiveData.
     */
    fun getInvitedNlwUsers() {
        setLoaderStatusLoading()
        viewModelScope.launch(coroutineExceptionHandler) {
            when (val response = userRepo.getInvitedNlwUsers()) {
                is NetworkResult.Success -> {
                    setLoaderStatusSuccess()
                    invitedNlwUsersLiveData.postValue(response.data as InvitedNonUsersResponse)
                }

                is NetworkResult.Error -> {
                    setLoaderStatusFail()
                    handleErrorObj(response)
                }
            }
        }
    }

    /**
     * Uses an Rx stream instead of a coroutine. Each call returns its own LiveData, and postValue
     * lets the subscriber callback run on any thread.
     */
    fun getReceivedCompliment(
        date: String,
        otherUserId: String? = null
    ): MutableLiveData<ReceivedComplimentResponse> {
        setLoaderStatusLoading()

        val receivedComplimentLiveData = MutableLiveData<ReceivedComplimentResponse>()

        // The subscription is added to compositeDisposable so it is held with the view model's
        // other subscriptions, not left unreferenced.
        compositeDisposable.addDisposable(userRepo.getReceivedCompliment(date, otherUserId)
            .subscribe({
                setLoaderStatusSuccess()
                receivedComplimentLiveData.postValue(it)
            }, {
                dispatchOnError(it)
            }))

        return receivedComplimentLiveData
    }

    /**
     * A null date or otherUserId is sent as an empty string. loadSample is passed on as given,
     * which may be null.
     */
    fun getWeeklySummary(date: String?, otherUserId: String?, loadSample: Boolean? = null) {
        setLoaderStatusLoading()
        viewModelScope.launch {
            userRepo.getWeeklySummary(date ?: "", otherUserId ?: "", loadSample, onError = {
                dispatchOnError(it)
            })?.let {
                setLoaderStatusSuccess()
                weeklySummaryResponseLiveDataModel.postValue(it)
            }
        }
    }

    /**
     * Each call returns a new LiveData holding the join response. Failures surface only through
     * dispatchOnError.
     */
    fun joinClub(joinLeftClubRequest: JoinLeftClubRequest): MutableLiveData<ClubJoinedResponse> {
        val clubJoinLiveData = MutableLiveData<ClubJoinedResponse>()
        setLoaderStatusLoading()
        viewModelScope.launch {
            clubRepo.joinClub(joinLeftClubRequest, onError = { dispatchOnError(it) })?.let {
                setLoaderStatusSuccess()
                clubJoinLiveData.postValue(it)
            }
        }
        return clubJoinLiveData
    }

    /**
     * Receives the Boolean that updateSeenStatus gets from the server.
     */
    var isSeenStatusUpdated = MutableLiveData<Boolean>()

    /**
     * Only the loading state is posted here. Success or failure arrives later through
     * inviteLinkListener, and the link itself through the returned LiveData. The toString argument
     * is passed through as it stands.
     */
    fun shareAppFirebaseLinkNewInviteFlow(
        navigatedFrom: NavigationSource,
        toString: String? = null,
        clubId: String? = null,
        name: String? = null,
    ): LiveData<String> {
        postLoaderStatus(ProgressHost.StateHolder(LoadState.LOADING))
        return this.deepLinkHandlingUsecase.getInviteLink(
            navigatedFrom,
            toString, clubId, name, inviteLinkListener, fromScreen.value
        )
    }

    /**
     * Created when the view model is constructed, so it already exists when
     * shareAppFirebaseLinkNewInviteFlow hands it over. postLoaderStatus lets the callbacks run off
     * the main thread.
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
     * Uses the same NetworkResult pattern, posting the returned flag to isSeenStatusUpdated.
     */
    fun updateSeenStatus(activityId: String) {
        setLoaderStatusLoading()
        viewModelScope.launch(coroutineExceptionHandler) {
            when (val response = userRepo.updateSeenStatus(activityId)) {
                is NetworkResult.Success -> {
                    setLoaderStatusSuccess()
                    isSeenStatusUpdated.postValue(response.data as Boolean)
                }

                is NetworkResult.Error -> {
                    setLoaderStatusFail()
                    handleErrorObj(response)
                }
            }
        }
    }

    private val _dmStateToggleLiveData = MutableLiveData<Boolean>()
    val dmStateToggleLiveData: LiveData<Boolean>
        get() = _dmStateToggleLiveData

    /**
     * Asks the server to switch the DM toggle on. No loading state is set, and errors go to
     * dispatchOnError with nothing posted.
     */
    fun enabledDm() {
        viewModelScope.launch(coroutineExceptionHandler) {
            val outcome = userRepo.updateUserProfile(
                UpdatePrivacySettings(
                    privacy = UpdateDmPrivacy(
                        dmToggle = UpdateState(DmIconInfo.DmToggle.State.ON.state)
                    )
                ),
                onError = {
                    dispatchOnError(it)
                }
            )

            outcome?.let {
                // The state is read back from the server's response rather than assumed. If the
                // returned dmToggle is missing or not ON, false is passed to setDmEnabled and
                // posted.
                val dmEnabled = it.privacy.dmToggle?.state == DmIconInfo.DmToggle.State.ON.state
                setDmEnabled(dmEnabled)
                _dmStateToggleLiveData.postValue(dmEnabled)
            }
        }
    }

}
