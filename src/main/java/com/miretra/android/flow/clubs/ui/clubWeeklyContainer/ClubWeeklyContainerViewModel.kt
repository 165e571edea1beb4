/*
 * Backs a club's weekly container screen. It loads the weekly header for the current clubId and
 * publishes it two ways: as a (fetchAgain, header) pair and as a separate week-status list. It
 * also fetches invite links and welcome popup details and handles leaving a club through
 * ClubsRepo, setting the base class's loader state around each request. Callers must set clubId
 * before fetchClubWeeklyHeader and call getWeekStatusAt only after a header has arrived. The two
 * repositories and the profile helper are resolved from Koin on first use.
 */
package com.miretra.android.flow.clubs.ui.clubWeeklyContainer

import app.di4.createSessionScope
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.miretra.android.base.LWBaseViewModel as BaseViewModel
import club.repository.ClubRepository
import com.miretra.android.appdata.dto.response.clubs.joined.ClubInviteLinkResponse
import com.miretra.android.club.data.model.ClubWeeklyHeader
import com.miretra.android.flow.clubs.model.ClubObWelcomeData
import com.miretra.android.longwalksnetwork.model.BaseResponse
import com.miretra.android.longwalksnetwork.model.NetworkResult
import com.miretra.android.lwcommonui.LoadState
import com.miretra.android.lwcommonui.ProgressHost
import com.miretra.android.repository.ClubsRepo
import kotlinx.coroutines.launch
import profile.data.ProfileDataHelper
import kotlin.LazyThreadSafetyMode.NONE

open class ClubWeeklyContainerViewModel(private val clubRepository: ClubRepository) :
    BaseViewModel() {

    /**
     * Resolved from Koin on the first read of clubRepo; NONE means the first resolution runs
     * without any synchronization.
     */
    private val clubRepoLazy = lazy(NONE) { getKoin().get<ClubsRepo>() }

    // The scope is taken at construction, the helper itself is resolved lazily
    private val profileDataHelperLazy = createSessionScope().let { sessionScope ->
        lazy(NONE) { sessionScope.get<ProfileDataHelper>() }
    }

    /**
     * fetchClubWeeklyHeader reads this property instead of taking a parameter, so it must be
     * assigned before that call.
     */
    var clubId = ""
    var weekId = ""
    var selectedClubName = ""
        private set

    // welcome ui util variable
    private val welcomePopupData = MutableLiveData<ClubObWelcomeData>()
    val clubObWelcomePopupData: LiveData<ClubObWelcomeData>
        get() = welcomePopupData

    /**
     * Holds the last fetched week statuses; fetchClubWeeklyHeader clears and refills it, then
     * publishes this same list instance through weeklyStatusListLiveData.
     */
    val weeklyStatusList = ArrayList<ClubWeeklyHeader.WeekStatus>()

    val weeklyStatusListLiveData = MutableLiveData<List<ClubWeeklyHeader.WeekStatus>>()

    /**
     * Starts at -1, which is not a valid list index, until a position is assigned.
     */
    var dailyTabCurrentDayPosition: Int = -1

    /**
     * The first value is the fetchAgain flag passed to fetchClubWeeklyHeader, and the second is
     * the header that call fetched.
     */
    private val weeklyHeaderMutableLiveData = MutableLiveData<Pair<Boolean, ClubWeeklyHeader>>()

    val weeklyHeaderLiveData: LiveData<Pair<Boolean, ClubWeeklyHeader>>
        get() = weeklyHeaderMutableLiveData

    /**
     * Empty until a header has been published, and also when the header has no week statuses.
     */
    val weekStatusList: List<ClubWeeklyHeader.WeekStatus>
        get() = weeklyHeaderMutableLiveData.value?.second?.weekStatus ?: emptyList()

    /**
     * Each call returns a new LiveData that gets the link only on success; an error goes to
     * errorState instead, and the returned LiveData then never receives a value.
     */
    fun fetchInviteLink(clubId: String): MutableLiveData<ClubInviteLinkResponse> {
        val mLiveData = MutableLiveData<ClubInviteLinkResponse>()
        viewModelScope.launch {
            setLoaderStatusLoading()
            val inviteLink = clubRepo.getClubInviteLink(clubId)
            // The loader is marked successful as soon as the call returns, whatever the result.
            setLoaderStatusSuccess()
            try {
                if (inviteLink is NetworkResult.Success) {
                    mLiveData.postValue(inviteLink.data)
                } else if (inviteLink is NetworkResult.Error) {
                    // Posts the error message and HTTP code, using "Error" and 400 when either is
                    // missing.
                    errorState.postValue(
                        (inviteLink.error?.message ?: "Error") to (inviteLink.error?.httpCode
                            ?: 400)
                    )
                }
            } catch (e: Exception) {
                Log.e(
                    JoinedClubDayFeedViewModel::class.java.simpleName, e.localizedMessage
                )
            }
        }
        return mLiveData
    }

    /**
     * A null clubId returns at once and leaves the loader untouched.
     */
    fun getClubObWelcomeInfo(clubId: String?) {
        if (clubId == null) {
            return
        }
        setLoaderStatusLoading()
        viewModelScope.launch {
            // The lambda runs on failure: it clears the loading flag and forwards the error. A
            // null result is not posted, but the loader is still marked successful.
            clubRepo.getClubObWelcomeDetails(clubId) {
                mutableLoading.value = false
                dispatchOnError(it)
            }.also {
                setLoaderStatusSuccess()
                if (it != null) {
                    welcomePopupData.value = it
                }
            }
        }
    }

    /**
     * Returns a new LiveData that gets the response only when leaving succeeds; on a null result,
     * nothing here changes the loader.
     */
    fun leftClub(clubId: String): MutableLiveData<BaseResponse> {
        val mLiveData = MutableLiveData<BaseResponse>()
        setLoaderStatusLoading()
        viewModelScope.launch {
            clubRepo.leftClub(clubId) { dispatchOnError(it) }.also {
                if (it != null) {
                    setLoaderStatusSuccess()
                    mLiveData.value = it
                    // Stores state false for this club in the session-scoped profile helper.
                    mProfileDataHelper.setClubState(clubId, false)
                }
            }
        }
        return mLiveData
    }

    /**
     * fetchAgain plays no part in the request; it is passed through unchanged as the first value
     * of the published pair.
     */
    fun fetchClubWeeklyHeader(fetchAgain: Boolean) {
        setLoaderStatus(ProgressHost.StateHolder(LoadState.LOADING))
        viewModelScope.launch {
            // On a null result, after the error callback, the elvis branch sets the loader to
            // failed. On success, the header pair is set before the list, so weeklyHeaderLiveData
            // observers are notified first.
            clubRepository.getClubWeeklyHeader(clubId) { dispatchOnError(it) }?.also {
                setLoaderStatusSuccess()
                publishWeeklyHeader(fetchAgain, it)
                weeklyStatusList.clear()
                weeklyStatusList.addAll(it.weekStatus)
                weeklyStatusListLiveData.value = weeklyStatusList
            } ?: setLoaderStatusFail()
        }
    }

    /**
     * Sets the SUCCESS state a second time, then emits the pair; setValue needs the main thread,
     * which is where viewModelScope coroutines run.
     */
    private fun publishWeeklyHeader(fetchAgain: Boolean, header: ClubWeeklyHeader) {
        setLoaderStatus(ProgressHost.StateHolder(LoadState.SUCCESS))
        weeklyHeaderMutableLiveData.value = fetchAgain to header
    }

    /**
     * Throws if no header has been published, if the header has no week statuses, or if the index
     * is outside 0 until their count.
     */
    fun getWeekStatusAt(checkedChangeIndex: Int): ClubWeeklyHeader.WeekStatus {
        return weeklyHeaderMutableLiveData.value!!.second.weekStatus!![checkedChangeIndex]
    }

    /**
     * Subclasses reach ClubsRepo through this property; the first read triggers the Koin lookup.
     */
    protected val clubRepo: ClubsRepo
        get() = clubRepoLazy.value

    private val mProfileDataHelper: ProfileDataHelper
        get() = profileDataHelperLazy.value
}
