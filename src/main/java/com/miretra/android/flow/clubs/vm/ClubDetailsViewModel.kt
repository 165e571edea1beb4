/*
 * Loads a club's details, header, members, feed and invite link, and runs join and leave requests,
 * exposing results as LiveData. Each method launches a coroutine in viewModelScope, calls
 * clubRepo, sets the loader status and publishes a non-null result; repository failures reach
 * dispatchOnError, which writes a message and HTTP code pair to errorState. fetchInviteLink,
 * joinClub and leftClub return a new LiveData per call, while the other loaders write to shared
 * fields that each later call overwrites. A successful join or leave also records the club's
 * joined state through ProfileDataHelper.
 */
package com.miretra.android.flow.clubs.vm

import app.di4.createSessionScope
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.binding.getStringFromResource
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.clubs.joined.ClubInviteLinkResponse
import com.miretra.android.appdata.dto.response.clubs.joined.ClubJoinedResponse
import com.miretra.android.appdata.dto.response.clubs.notjoined.ClubDetailsResponse
import com.miretra.android.flow.clubs.model.ClubInfoHeader
import com.miretra.android.flow.clubs.model.ClubMembers
import com.miretra.android.flow.clubs.model.JoinLeftClubRequest
import com.miretra.android.flow.clubs.model.MyClubFeedResponse
import com.miretra.android.flow.home.vm.SelectContactsViewModel
import com.miretra.android.longwalksnetwork.model.BaseResponse
import com.miretra.android.longwalksnetwork.model.NetworkResult
import com.miretra.android.repository.ClubsRepo
import com.lw.longwalkslibrary.model.NewErrorResponseModel
import kotlinx.coroutines.launch
import profile.data.ProfileDataHelper
import retrofit2.HttpException

class ClubDetailsViewModel : SelectContactsViewModel() {

    private val _clubDetailsLiveData: MutableLiveData<ClubDetailsResponse> =
        MutableLiveData<ClubDetailsResponse>()
    val clubDetailsLiveData: LiveData<ClubDetailsResponse> = _clubDetailsLiveData

    private val _clubInviteLink = MutableLiveData<ClubInviteLinkResponse>()
    val clubInviteLink: LiveData<ClubInviteLinkResponse> = _clubInviteLink

    // The scope is resolved right away; the helper itself only on first use.
    private val mProfileDataHelper by createSessionScope().let { scope ->
        lazy(LazyThreadSafetyMode.NONE) { scope.get<ProfileDataHelper>() }
    }

    /**
     * Returns an empty LiveData at once; a value is posted to it later, and only for a Success
     * result. Only the when block is inside the try, so the repository call is outside it.
     */
    fun fetchInviteLink(clubId: String): MutableLiveData<ClubInviteLinkResponse> {
        val liveData = MutableLiveData<ClubInviteLinkResponse>()
        viewModelScope.launch {
            setLoaderStatusLoading()
            val send = clubRepo.getClubInviteLink(clubId)
            try {
                when (send) {
                    is NetworkResult.Success -> {
                        // The loader is marked successful only for a Success result.
                        setLoaderStatusSuccess()
                        liveData.postValue(send.data)
                    }
                    is NetworkResult.Error -> {
                        setLoaderStatusFail()
                        // Missing error fields fall back to the text "Error" and code 400, so an
                        // Error whose error is null posts the pair ("Error", 400).
                        val message = send.error?.message ?: "Error"
                        errorState.postValue(Pair(message, send.error?.httpCode ?: 400))
                    }
                    else -> setLoaderStatusFail()
                }
            } catch (e: Exception) {
                Log.e(ClubDetailsViewModel::class.java.simpleName, e.message.orEmpty())
            }
        }

        return liveData
    }

    /**
     * count and newOffset are passed through unchanged for paging, and each result replaces the
     * previous clubDetailsLiveData value rather than adding to it.
     */
    fun fetchNotJoinedClubDetails(clubId: String,  count: Int?, newOffset: Int) {
        viewModelScope.launch {
            mutableLoading.value = true
            clubRepo.getClubDetails(clubId, count, newOffset
            ) {
                dispatchOnError(it)
            }?.let {
                _clubDetailsLiveData.value = it
                mutableLoading.value = false
            }
        }
    }

    /**
     * Starts from the generic resource text and code 0. For an HttpException, the body text is
     * parsed as NewErrorResponseModel and its message is used only when non-empty, while the code
     * comes from the exception. Example: a 404 whose parsed message is empty yields the generic
     * text with 404. If the body is malformed JSON, fromJson throws before code() is read, so the
     * catch keeps the generic text with code 0. Any other throwable yields the generic text with
     * 0.
     */
    override fun dispatchOnError(throwable: Throwable) {
        var errorMessage = getStringFromResource(R.string.something_went_wrong)
        var httpCode = 0
        try {
            setLoaderStatusFail()
            if (throwable is HttpException) {
                // The error body is read once here. When it is absent, Gson gets null and returns
                // null, so the default message is kept.
                val errorJsonString = throwable.response()?.errorBody()?.string()
                val errorModel: NewErrorResponseModel? =
                    Gson().fromJson(
                        errorJsonString,
                        object : TypeToken<NewErrorResponseModel?>() {}.type
                    )
                // A body without an error message keeps the default text.
                errorMessage = errorModel?.error?.message?.takeIf { it.isNotEmpty() } ?: errorMessage
                httpCode = throwable.code()
            } else {
                errorMessage = getStringFromResource(R.string.something_went_wrong)
            }
        } catch (ex: Exception) {
            Log.e(TAG, ": ", ex)
        }
        // Uses setValue, which LiveData allows only on the main thread, unlike the postValue calls
        // in fetchInviteLink.
        errorState.value = (errorMessage to httpCode)
    }

    /**
     * These three fields are shared by every caller, so a newer response replaces the one an
     * observer last saw.
     */
    private val mutableClubInfoHeaderResponse = MutableLiveData<ClubInfoHeader>()
    private val mutableClubMembersResponse = MutableLiveData<ClubMembers>()
    private val mutableMyClubFeed = MutableLiveData<MyClubFeedResponse>()

    val liveClubInfoHeaderResponse: LiveData<ClubInfoHeader>
        get() = mutableClubInfoHeaderResponse

    val liveClubMembersResponse: LiveData<ClubMembers>
        get() = mutableClubMembersResponse

    val liveMyClubFeed: LiveData<MyClubFeedResponse>
        get() = mutableMyClubFeed

    fun getClubInfo(clubId: String) {
        // The loading status is set synchronously, before the coroutine starts.
        setLoaderStatusLoading()
        viewModelScope.launch {
            with(clubRepo) {
                clubInfo(clubId) {
                    dispatchOnError(it)
                }?.let {
                    setLoaderStatusSuccess()
                    mutableClubInfoHeaderResponse.value = it
                }
            }
        }
    }

    fun getClubMembers(clubId: String, filterToken: String? = null) {
        setLoaderStatusLoading()
        viewModelScope.launch {
            with(clubRepo) {
                // A null filterToken is sent as an empty string.
                clubMembers(clubId, filterToken.orEmpty()) {
                    dispatchOnError(it)
                }?.let {
                    setLoaderStatusSuccess()
                    mutableClubMembersResponse.value = it
                }
            }
        }
    }

    /**
     * The cursor selects the page to load; the new page replaces mutableMyClubFeed's value and is
     * not merged with earlier pages.
     */
    fun getMyClubFeed(clubId: String, cursor: String) {
        setLoaderStatusLoading()
        viewModelScope.launch {
            with(clubRepo) {
                getMyClubFeed(clubId, cursor) {
                    dispatchOnError(it)
                }?.let {
                    setLoaderStatusSuccess()
                    mutableMyClubFeed.value = it
                }
            }
        }
    }

    /**
     * The joined state is stored under the request's clubId with true, only after a non-null
     * response; that call also creates the lazily resolved helper on its first use.
     */
    fun joinClub(joinLeftClubRequest: JoinLeftClubRequest) =
        MutableLiveData<ClubJoinedResponse>().also { liveData ->
            setLoaderStatusLoading()
            viewModelScope.launch {
                clubRepo.joinClub(joinLeftClubRequest) {
                    dispatchOnError(it)
                }?.let {
                    setLoaderStatusSuccess()
                    liveData.value = it
                    mProfileDataHelper.setClubState(
                        joinLeftClubRequest.clubId,
                        true
                    )
                }
            }
        }

    /**
     * Same flow as joinClub, but the club is recorded as not joined (false) once the response
     * arrives.
     */
    fun leftClub(clubId: String) = MutableLiveData<BaseResponse>().also { liveData ->
        setLoaderStatusLoading()
        viewModelScope.launch {
            clubRepo.leftClub(clubId) {
                dispatchOnError(it)
            }?.let {
                setLoaderStatusSuccess()
                liveData.value = it
                mProfileDataHelper.setClubState(
                    clubId,
                    false
                )
            }
        }
    }
}
