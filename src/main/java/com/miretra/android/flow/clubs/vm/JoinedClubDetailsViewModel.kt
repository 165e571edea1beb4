/*
 * Backs a joined-club screen: it loads the club's paged details and runs one-off club actions
 * through clubRepo and dailyContentRepo inside viewModelScope, publishing results through LiveData
 * fields, and some methods also return a fresh LiveData per call. Paging state is the nextToLoad
 * cursor plus paginationLoading: fetchJoinedClubDetails sends the stored cursor, onResponseSuccess
 * stores the returned one, and loadNextPage fires only when no page is pending and a cursor
 * exists. clubId must be assigned before loadNextPage is called. Failures reach the UI either
 * through dispatchOnError callbacks or as message and HTTP-code pairs on errorState.
 */
package com.miretra.android.flow.clubs.vm

import app.di4.createSessionScope
import android.annotation.SuppressLint
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.miretra.android.appdata.dto.request.ClubEmojiClickRequest
import com.miretra.android.appdata.dto.request.EmojiClickRequest
import com.miretra.android.appdata.dto.response.PostDetailResponse
import com.miretra.android.appdata.dto.response.clubs.joined.ClubInviteLinkResponse
import com.miretra.android.appdata.dto.response.clubs.joined.JalnoRaResponse
import com.miretra.android.appdata.dto.response.clubs.joined.JoinedClubDetailsResponse
import com.miretra.android.appdata.dto.response.daily.MomentsListModel
import com.miretra.android.flow.clubs.model.ClubObWelcomeData
import com.miretra.android.flow.clubs.model.ClubsModel
import com.miretra.android.flow.home.vm.SelectContactsViewModel
import com.miretra.android.longwalksnetwork.model.BaseResponse
import com.miretra.android.longwalksnetwork.model.NetworkResult

import app.club.revamp.ClubRevampState
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import profile.data.ProfileDataHelper

class JoinedClubDetailsViewModel : SelectContactsViewModel() {
    /**
     * Read by loadNextPage, so it must be assigned before paging starts, otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var clubId: String

    /**
     * Cursor returned with the last page. While it is null, fetchJoinedClubDetails requests the
     * first page with the full-screen loader, and loadNextPage does nothing.
     */
    private var nextToLoad: String? = null
    /**
     * Set only by loadNextPage. It is cleared when a fetch returns, whether or not a page came
     * back.
     */
    var paginationLoading: Boolean = false
        private set

    private val _clubDetailsLiveData = MutableLiveData<JoinedClubDetailsResponse>()
    val clubDetailsLiveData: LiveData<JoinedClubDetailsResponse> = _clubDetailsLiveData

    /**
     * Resolved lazily from a session scope with no locking (LazyThreadSafetyMode.NONE). It is only
     * touched inside leftClub's coroutine, which runs on viewModelScope's main dispatcher.
     */
    private val mProfileDataHelper: ProfileDataHelper by createSessionScope()
        .inject(mode = LazyThreadSafetyMode.NONE)

    /**
     * Provides the visibilityCode that getClubHeaders sends with each request.
     */
    private val clubAbHandle: ClubRevampState by inject(mode = LazyThreadSafetyMode.NONE)

    private val mutableClubHeadersResponse: MutableLiveData<ClubsModel> = MutableLiveData()

    val liveClubHeadersResponse: LiveData<ClubsModel>
        get() = mutableClubHeadersResponse

    @SuppressLint("NullSafeMutableLiveData")
    private fun onResponseSuccess(response: JoinedClubDetailsResponse) {
        // The cursor is stored before the page is published. paginationLoading is still true while
        // observers run, so a loadNextPage call made from an observer is ignored.
        nextToLoad = response.cursor
        _clubDetailsLiveData.value = response
        // Clears the flag once a page arrives. A failed fetch clears it in fetchJoinedClubDetails,
        // so loadNextPage can try again.
        paginationLoading = false
    }

    private val _jalnoRaResponse = MutableLiveData<JalnoRaResponse>()
    val jalnoRaResponse: LiveData<JalnoRaResponse> = _jalnoRaResponse

    private val _jalnoRaDeleteResponse = MutableLiveData<JalnoRaResponse>()
    val jalnoRaDeleteResponse: LiveData<JalnoRaResponse> = _jalnoRaDeleteResponse

    private val _clubObWelcomePopupData = MutableLiveData<ClubObWelcomeData>()
    val clubObWelcomePopupData: LiveData<ClubObWelcomeData> = _clubObWelcomePopupData

    private val _postHideResponse = MutableLiveData<BaseResponse>()
    val postHideResponse: LiveData<BaseResponse> = _postHideResponse

    private val _clubInviteLink = MutableLiveData<ClubInviteLinkResponse>()
    val clubInviteLink: LiveData<ClubInviteLinkResponse> = _clubInviteLink

    private val _momentListResponse = MutableLiveData<MomentsListModel>()
    val momentListResponse: LiveData<MomentsListModel> = _momentListResponse

    /**
     * Overrides the parent's emoji response holder. makeEmojiClickRequest sets it only when the
     * server returns a response.
     */
    override var clubEmojiClickResponse = MutableLiveData<BaseResponse>()

    /**
     * Each call returns a new LiveData for its caller and also publishes to jalnoRaDeleteResponse
     * for shared observers. On failure neither of them emits.
     */
    fun deleteJalnoRa(answerId: String): MutableLiveData<JalnoRaResponse> {
        val liveData = MutableLiveData<JalnoRaResponse>()
        setLoaderStatusLoading()
        viewModelScope.launch {
            val response = clubRepo.deleteJalnoRa(
                answerId,
                onError = { dispatchOnError(it) }
            )
            // A null response means the repository has already reported the failure through
            // onError, so neither LiveData emits.
            if (response != null) {
                liveData.value = response
                _jalnoRaDeleteResponse.value = response
                setLoaderStatusSuccess()
            }
        }
        return liveData
    }

    fun fetchInviteLink(clubId: String) {
        viewModelScope.launch {
            setLoaderStatusLoading()
            val inviteResponse = clubRepo.getClubInviteLink(clubId)
            // The loader is marked successful before the result is checked, so it also ends on an
            // Error result.
            setLoaderStatusSuccess()
            try {
                // Only Success and Error are handled, and any other NetworkResult is dropped. An
                // Error whose error field is null posts ("Error", 400) to errorState.
                when (inviteResponse) {
                    is NetworkResult.Success -> _clubInviteLink.postValue(inviteResponse.data)
                    is NetworkResult.Error ->
                        errorState.postValue(
                            Pair(
                                inviteResponse.error?.message ?: "Error",
                                inviteResponse.error?.httpCode ?: 400
                            )
                        )
                    else -> {}
                }
            } catch (e: Exception) {
                Log.e(JoinedClubDetailsViewModel::class.java.simpleName, e.localizedMessage)
            }
        }
    }

    fun fetchJoinedClubDetails(clubId: String) {
        // A null cursor means this is a first-page load, so the full-screen loader is shown.
        // Next-page loads rely on paginationLoading instead.
        nextToLoad?.let {
            // next page: the full-screen loader stays hidden
        } ?: run {
            mutableLoading.value = true
        }

        // The start time is captured before launching so the end log can report the total
        // round-trip in milliseconds.
        val startTime = System.currentTimeMillis()
        Log.d("JCDetailsViewModel", "fetchJoinedClubDetails called startTime : $startTime")

        viewModelScope.launch {
            val response = clubRepo.getJoinedClubDetails(
                clubId,
                nextToLoad,
                onError = { dispatchOnError(it) }
            )

            if (response != null) {
                onResponseSuccess(response)
                // mutableLoading is set to false even on next-page fetches, where it was never set
                // to true.
                mutableLoading.value = false
                Log.d("JCDetailsViewModel", "fetchJoinedClubDetails ended TotalTimeTaken : ${System.currentTimeMillis() - startTime}")
            } else {
                paginationLoading = false
            }
        }
    }

    fun getClubHeaders(page: Int) {
        setLoaderStatusLoading()
        viewModelScope.launch {
            // The trailing lambda is the error callback. The headers are published only when the
            // repository returns a model.
            val clubsModel = clubRepo.getClubHeaders(page, clubAbHandle.visibilityCode) {
                dispatchOnError(it)
            }

            if (clubsModel != null) {
                setLoaderStatusSuccess()
                mutableClubHeadersResponse.value = clubsModel
            }
        }
    }

    fun getClubMoments(clubId: String) {
        viewModelScope.launch {
            setLoaderStatusLoading()
            val momentListModel = clubRepo.fetchClubMoments(clubId)
            setLoaderStatusSuccess()
            try {
                when (momentListModel) {
                    is NetworkResult.Success -> _momentListResponse.postValue(momentListModel.data)
                    is NetworkResult.Error ->
                        errorState.postValue(
                            Pair(
                                momentListModel.error?.message ?: "Error",
                                momentListModel.error?.httpCode ?: 400
                            )
                        )
                    else -> {}
                }
            } catch (e: Exception) {
                Log.e(JoinedClubDetailsViewModel::class.java.simpleName, e.localizedMessage)
            }
        }
    }

    fun getClubObWelcomeInfo(clubId: String?) {
        // A null clubId returns without showing the loader or making a request.
        clubId ?: return

        setLoaderStatusLoading()
        viewModelScope.launch {
            val clubObWelcomeData = clubRepo.getClubObWelcomeDetails(clubId) {
                // On error the full-screen loader is hidden before the error is dispatched.
                // setLoaderStatusSuccess below still runs for both outcomes.
                mutableLoading.value = false
                dispatchOnError(it)
            }
            setLoaderStatusSuccess()
            if (clubObWelcomeData != null) {
                this@JoinedClubDetailsViewModel._clubObWelcomePopupData.value = clubObWelcomeData
            }
        }
    }

    /**
     * Uses dailyContentRepo rather than clubRepo, and a null clubId is passed through unchanged.
     * The returned LiveData emits only when a detail response arrives.
     */
    fun getJalnoRaDetailData(jalnoRaId: String, clubId: String? = null): MutableLiveData<PostDetailResponse> {
        val liveData = MutableLiveData<PostDetailResponse>()
        setLoaderStatusLoading()
        viewModelScope.launch {
            val response = dailyContentRepo.getJalnoRaDetailData(
                jalnoRaId,
                clubId,
                onError = { dispatchOnError(it) }
            )

            if (response != null) {
                setLoaderStatusSuccess()
                liveData.value = response
            }
        }
        return liveData
    }

    fun hidePost(feedId: String) {
        viewModelScope.launch {
            setLoaderStatusLoading()
            // Follows the same pattern as fetchInviteLink: the loader ends first, then Success
            // posts to postHideResponse and Error posts a message and code pair.
            val networkResponse = clubRepo.hidePost(feedId)
            setLoaderStatusSuccess()
            try {
                when (networkResponse) {
                    is NetworkResult.Success -> _postHideResponse.postValue(networkResponse.data)
                    is NetworkResult.Error ->
                        errorState.postValue(
                            Pair(
                                networkResponse.error?.message ?: "Error",
                                networkResponse.error?.httpCode ?: 400
                            )
                        )
                    else -> {}
                }
            } catch (e: Exception) {
                Log.e(JoinedClubDetailsViewModel::class.java.simpleName, e.localizedMessage)
            }
        }
    }

    fun leftClub(clubId: String): MutableLiveData<BaseResponse> {
        val liveData = MutableLiveData<BaseResponse>()
        setLoaderStatusLoading()
        viewModelScope.launch {
            val response = clubRepo.leftClub(
                clubId,
                onError = { dispatchOnError(it) }
            )
            // On success, ProfileDataHelper is also updated to mark clubId as not followed,
            // besides emitting to the caller's LiveData.
            if (response != null) {
                setLoaderStatusSuccess()
                liveData.value = response
                mProfileDataHelper.setClubState(clubId, isFollowing = false)
            }
        }
        return liveData
    }

    fun loadNextPage() {
        // Guards against duplicate and pointless requests. A second call while a page is in flight
        // is ignored, and once a page comes back with a null cursor no further fetch is made.
        if (!paginationLoading && nextToLoad != null) {
            paginationLoading = true
            fetchJoinedClubDetails(clubId)
        }
    }

    override fun makeEmojiClickRequest(emojiClickRequest: EmojiClickRequest) {
        // make the actual network call
        val clubEmojiClickRequest =
            ClubEmojiClickRequest.getInstanceFromEmojiClickRequest(emojiClickRequest)
        viewModelScope.launch {
            val response = clubRepo.makeClubEmojiClickRequest(
                clubEmojiClickRequest,
                onError = { dispatchOnError(it) }
            )
            if (response != null) {
                clubEmojiClickResponse.value = response
            }
        }
    }

    fun resetPagination() {
        // Only the cursor is cleared. paginationLoading and the details already published stay as
        // they are, so the next fetchJoinedClubDetails loads the first page again behind the
        // full-screen loader.
        nextToLoad = null
    }
}
