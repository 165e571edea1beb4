/*
 * Backs the Me screen: it fetches user details, the bucket header, the streak badge and clubs
 * through UserRepo and ClubsRepo, turns DMs on and builds invite links, publishing each result on
 * LiveData. Repositories come lazily from Koin, and ProfileDataHelper, taken from a session scope,
 * receives each fetched user detail. Work runs in viewModelScope coroutines, or as an Rx
 * subscription held in compositeDisposable. Failures go to dispatchOnError or errorState.
 */
package com.miretra.android.flow.user.me

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.invite.NavigationSource
import app.binding.AppUtils
import app.binding.setDmEnabled
import app.di4.AppModule
import callback.ResultCallback
import com.miretra.android.appdata.dto.request.userUpdate.UpdateDmPrivacy
import com.miretra.android.appdata.dto.request.userUpdate.UpdatePrivacySettings
import com.miretra.android.appdata.dto.request.userUpdate.UpdateState
import com.miretra.android.appdata.dto.response.clubs.ClubInfoListResponse
import com.miretra.android.appdata.dto.response.user.BucketsHeaderResponse
import com.miretra.android.data.model.user.getUserDetail.GetUserDetailResponse
import app.binding.addDisposable
import com.miretra.android.base.LWBaseViewModel
import com.miretra.android.data.firebase.FirebaseSources
import com.miretra.android.data.model.user.getUserDetail.DmIconInfo
import com.miretra.android.flow.clubs.model.ClubsModel
import com.miretra.android.flow.clubs.vm.JoinedClubDetailsViewModel
import com.miretra.android.longwalksnetwork.model.NetworkResult
import com.miretra.android.lwcommonui.LoadState
import com.miretra.android.lwcommonui.ProgressHost
import com.miretra.android.lwcore.model.UserStreakBadgeResponse
import com.miretra.android.repository.ClubsRepo
import com.miretra.android.repository.UserRepo
import kotlinx.coroutines.launch
import profile.data.ProfileDataHelper

class MeViewModel : LWBaseViewModel() {
    /**
     * NONE mode takes no lock, so the first access must not race across threads; the provider
     * resolves the repository from Koin at that moment.
     */
    private val clubsRepo: ClubsRepo by lazy(LazyThreadSafetyMode.NONE, ClubsRepoProvider(this))
    /**
     * createSessionScope runs while the view model is constructed, because it is an argument to
     * the provider; only the helper lookup waits for first access.
     */
    private val profileDataHelper: ProfileDataHelper by lazy(
        LazyThreadSafetyMode.NONE,
        ProfileDataHelperProvider(AppModule.createSessionScope(this))
    )
    val userRepo: UserRepo by lazy(LazyThreadSafetyMode.NONE, UserRepoProvider(this))
    private val _userStreakBadgeResponse = MutableLiveData<UserStreakBadgeResponse>()
    val userStreakBadgeResponse: LiveData<UserStreakBadgeResponse> = _userStreakBadgeResponse
    /**
     * The Firebase observer is registered only when this property is first read.
     */
    val profileTabLiveData: LiveData<Int> by lazy {
        FirebaseSources.registerProfileTabBadgeObserver()
    }

    private val mutableIsExposure = MutableLiveData<Boolean>()
    private val _clubInfoList = MutableLiveData<ClubsModel>()
    val clubInfoList: LiveData<ClubsModel> = _clubInfoList

    private val _dmStateToggleLiveData = MutableLiveData<Boolean>()
    val dmStateToggleLiveData: LiveData<Boolean>
        get() = _dmStateToggleLiveData

    val isExposure: LiveData<Boolean>
        get() = mutableIsExposure

    // The older Me tab (flow.user.ui.MeFragment) reads the buckets, the user detail response, the
    // streak badge and the joined clubs through these.
    private val bucketsData = MutableLiveData<BucketsHeaderResponse>()
    private val userDetailData = MutableLiveData<GetUserDetailResponse>()
    private val clubInfoListResponse = MutableLiveData<ClubInfoListResponse>()

    fun getBucketsData(): LiveData<BucketsHeaderResponse> = bucketsData
    fun getUserDetailData(): LiveData<GetUserDetailResponse> = userDetailData
    fun getStreakBadgeData(): LiveData<UserStreakBadgeResponse> = userStreakBadgeResponse
    /**
     * The property clubInfoList already compiles to a JVM getter named getClubInfoList(), so this
     * function needs another JVM name to avoid a signature clash.
     */
    @JvmName("getClubInfoListResponse")
    fun getClubInfoList(): LiveData<ClubInfoListResponse> = clubInfoListResponse

    fun getBucketsHeader() {
        // Adding the subscription to compositeDisposable lets it be released with the view model.
        compositeDisposable.addDisposable(userRepo.getBucketsHeader().subscribe({ bucketsData.value = it }, ::dispatchOnError))
    }

    fun fetchUserDetail() {
        viewModelScope.launch {
            val response = userRepo.getUserDetail(AppUtils.getUserId(), onError = ::dispatchOnError) ?: return@launch
            // The helper is updated before the LiveData, so observers woken by the new value find
            // the helper already holding it; a null response leaves both untouched.
            profileDataHelper.setUserDetail(response.result)
            userDetailData.value = response
        }
    }

    /** A tap on the streak: the badge sheet opens when the answer asks for its popup. */
    fun fetchStreakBadge() = getUserStreakData(true)

    fun shareAppFirebaseLink(): LiveData<String> = shareAppFirebaseLink(NavigationSource.PROFILE)

    fun fetchUserClubs(userId: String) {
        // The older clubs list is fetched only while something observes it; the metadata request
        // below always runs, and the two coroutines finish in no fixed order.
        if (clubInfoListResponse.hasObservers()) viewModelScope.launch {
            clubsRepo.getUserAssociatedClubs(userId) { dispatchOnError(it) }?.let { clubInfoListResponse.value = it }
        }
        viewModelScope.launch {
            val data = clubsRepo.getUserAssociatedClubsMetaData(
                userId,
                onError = { this@MeViewModel.dispatchOnError(it) }
            ) ?: return@launch
            // If two posts land before the main thread runs, observers see only the last.
            _clubInfoList.postValue(data)
        }
    }

    fun getUserDetails() {
        // Only a non-null response reaches setLoaderStatusSuccess below.
        setLoaderStatusLoading()
        viewModelScope.launch {
            val response = userRepo.getUserDetail(
                AppUtils.getUserId(),
                onError = GetUserDetailsErrorHandler(this@MeViewModel)
            ) ?: return@launch
            setLoaderStatusSuccess()
            // Safe calls make a missing result, data or dmIconInfo all give false.
            mutableIsExposure.value = response.result?.data?.dmIconInfo != null
            profileDataHelper.setUserDetail(response.result)
        }
    }

    /**
     * Ends the LOADING state set by shareAppFirebaseLinkNewInviteFlow, mapping the invite link
     * callback to SUCCESS or FAILURE.
     */
    private val inviteLinkListener = object : ResultCallback {
        override fun onSuccess() {
            postLoaderStatus(ProgressHost.StateHolder(LoadState.SUCCESS))
        }

        override fun onFailure() {
            postLoaderStatus(ProgressHost.StateHolder(LoadState.FAILURE))
        }

    }

    fun shareAppFirebaseLinkNewInviteFlow(
        navigatedFrom: NavigationSource,
        campaignName: String?,
        featureName: String?,
        channelName: String?
    ): LiveData<String> {
        setLoaderStatus(ProgressHost.StateHolder(LoadState.LOADING))
        return deepLinkHandlingUsecase.getInviteLink(
            navigatedFrom,
            campaignName,
            featureName,
            channelName,
            inviteLinkListener
        )
    }

    fun enableDm() {
        // Exceptions thrown in the coroutine go to coroutineExceptionHandler; errors the
        // repository reports go to EnableDmErrorHandler.
        viewModelScope.launch(coroutineExceptionHandler) {
            val privacySettings = UpdatePrivacySettings(
                privacy = UpdateDmPrivacy(
                    UpdateState(
                        DmIconInfo.DmToggle.State.ON.state
                    )
                )
            )
            val response = userRepo.updateUserProfile(
                privacySettings,
                onError = EnableDmErrorHandler(this@MeViewModel)
            ) ?: return@launch
            // The state is read back from the response rather than assumed: only an echoed ON
            // counts, and a missing privacy or dmToggle gives false.
            val isDmEnabled =
                response.privacy?.dmToggle?.state == DmIconInfo.DmToggle.State.ON.state
            setDmEnabled(isDmEnabled)
            _dmStateToggleLiveData.value = isDmEnabled
        }
    }

    fun getUserStreakData(isManual: Boolean) {
        viewModelScope.launch {
            // The loader is marked successful once the call returns, whatever the result.
            setLoaderStatusLoading()
            val res = userRepo.getUserStreakData()
            setLoaderStatusSuccess()
            try {
                when (res) {
                    is NetworkResult.Success -> {
                        val data = res.data
                        // isManual travels with the data so observers can tell a tap from other
                        // callers.
                        data.isManual = isManual
                        _userStreakBadgeResponse.postValue(data)
                    }
                    is NetworkResult.Error -> {
                        // Missing details fall back to defaults: an error with no body posts
                        // Pair("Error", 400).
                        val message = res.error?.message ?: "Error"
                        val httpErrorCode = res.error?.httpCode ?: 400
                        errorState.postValue(Pair(message, httpErrorCode))
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                // Only exceptions raised while handling the result land here; they are logged and
                // nothing is posted.
                Log.e(JoinedClubDetailsViewModel::class.java.simpleName, e.localizedMessage)
            }
        }
    }
}
