/*
 * Loads a joined club's day-wise feed one cursor page at a time and runs one-off club actions such
 * as headers, invite link, moments, welcome popup, hiding posts, deleting answers, leaving the
 * club and emoji reactions. The feed comes from clubRepoOld; the other calls go to repositories
 * inherited from SelectContactsViewModel, and results land in LiveData fields or in per-call
 * LiveData that the method returns. The fields nextToLoad and paginationLoading hold the paging
 * state shared by fetchJoinedClubDetails, loadNextPage and resetPagination. clubId and weekStatus
 * must be assigned before the first page is requested.
 */
package com.miretra.android.flow.clubs.ui.clubWeeklyContainer

import app.di4.createSessionScope
import android.annotation.SuppressLint
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.miretra.android.MireTraApplication
import com.miretra.android.R
import com.miretra.android.appdata.dto.request.ClubEmojiClickRequest
import com.miretra.android.appdata.dto.request.EmojiClickRequest
import com.miretra.android.appdata.dto.response.PostDetailResponse
import com.miretra.android.appdata.dto.response.clubs.joined.ClubInviteLinkResponse
import com.miretra.android.appdata.dto.response.clubs.joined.JalnoRaResponse
import com.miretra.android.appdata.dto.response.clubs.joined.JoinedClubDetailsResponse
import com.miretra.android.appdata.dto.response.daily.MomentsListModel
import com.miretra.android.appdata.dto.response.weeklyHeader.WeekStatus
import com.miretra.android.flow.clubs.model.ClubObWelcomeData
import com.miretra.android.flow.clubs.model.ClubsModel
import com.miretra.android.flow.home.vm.SelectContactsViewModel
import com.miretra.android.longwalksnetwork.model.BaseResponse
import com.miretra.android.longwalksnetwork.model.NetworkResult
import com.miretra.android.repository.ClubsRepo

import app.club.revamp.ClubRevampState
import app.dispatch.Result2
import profile.data.ProfileDataHelper
import club.repository.ClubRepository

import java.util.Locale

import kotlinx.coroutines.launch

class JoinedClubDayFeedViewModel(private val clubRepository: ClubRepository) : SelectContactsViewModel() {
    private val _clubDetailsLiveData = MutableLiveData<JoinedClubDetailsResponse>()
    val clubDetailsLiveData : LiveData<JoinedClubDetailsResponse> = _clubDetailsLiveData
    /**
     * True while loadNextPage has a page request running, so repeated scroll triggers are ignored;
     * it is cleared on success, on a null-feed success and on failure.
     */
    var paginationLoading: Boolean = false
        private set
    /**
     * Cursor from the last page received. Null means either that nothing is loaded yet or that the
     * server sent no further cursor, and in both cases loadNextPage does nothing.
     */
    private var nextToLoad: String? = null
    /**
     * loadNextPage sends this field with every later page, so paging follows this field rather
     * than the argument given to the first fetchJoinedClubDetails call.
     */
    var filterId: Int? = null
    lateinit var clubId: String
    /**
     * Read with id!! and label!! on every feed request, so both must be non-null by then.
     */
    lateinit var weekStatus: WeekStatus
    // The session scope is resolved when the view model is created, the helper on first use
    private val mProfileDataHelper: ProfileDataHelper by createSessionScope()
        .inject<ProfileDataHelper>(mode = LazyThreadSafetyMode.NONE)
    /**
     * Resolved from Koin on the first getClubHeaders call. NONE skips locking, and the field is
     * read only inside viewModelScope coroutines, which run on the main dispatcher.
     */
    private val clubAbHandle: ClubRevampState by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get()
    }
    /**
     * Only the paginated day-wise feed comes from this repository.
     */
    protected val clubRepoOld: ClubsRepo by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get()
    }
    private val mutableClubHeadersResponse = MutableLiveData<ClubsModel>()
    val liveClubHeadersResponse: LiveData<ClubsModel>
        get() = mutableClubHeadersResponse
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
     * The cursor is stored before the value is published, so observers reacting to the new page
     * already see the next cursor. paginationLoading is cleared only after they have run.
     */
    @SuppressLint("NullSafeMutableLiveData")
    private fun onResponseSuccess(response: JoinedClubDetailsResponse) {
        nextToLoad = response.cursor
        _clubDetailsLiveData.value   = response
        paginationLoading = false
    }

    /**
     * Each call gets its own LiveData, and the result is also pushed to jalnoRaDeleteResponse for
     * shared observers. A null result leaves both unset; the error goes through dispatchOnError.
     */
    fun deleteJalnoRa(answerId: String): MutableLiveData<JalnoRaResponse> {
        val mutableLiveData = MutableLiveData<JalnoRaResponse>()
        // The loader is set to success only when a result arrives. On failure, resetting it is
        // left to dispatchOnError.
        setLoaderStatusLoading()
        viewModelScope.launch {
            clubRepo.deleteJalnoRa(answerId, ::dispatchOnError)?.let {
                mutableLiveData.value = it
                _jalnoRaDeleteResponse.value = it
                setLoaderStatusSuccess()
            }
        }
        return mutableLiveData
    }

    /**
     * Loader success is set before the result is inspected, so it clears on both outcomes. An
     * error goes to errorState as (message, httpCode), defaulting to "Error" and 400.
     * getClubMoments and hidePost follow the same pattern.
     */
    fun fetchInviteLink(clubId:String)
    {
        viewModelScope.launch {
            setLoaderStatusLoading()
            val inviteLinkInfo = clubRepo.getClubInviteLink(clubId)
            setLoaderStatusSuccess()
            try {
               if(inviteLinkInfo is NetworkResult.Success){
                   _clubInviteLink.postValue(inviteLinkInfo.data)
               }else if(inviteLinkInfo is NetworkResult.Error){
                   errorState.postValue(Pair(inviteLinkInfo.error?.message?: "Error",inviteLinkInfo.error?.httpCode?:400))
               }
            } catch (e: Exception) {
                Log.e(JoinedClubDayFeedViewModel::class.java.simpleName, e.localizedMessage)
            }
        }
    }

    /**
     * Requests the page after nextToLoad. For example, the first call with a null cursor shows the
     * full-screen loader; a response with cursor "c2" is saved, and loadNextPage then requests
     * "c2". This method does not check paginationLoading itself, so two direct calls can overlap.
     */
    fun fetchJoinedClubDetails(clubId: String, filterId: Int?) {
        // Full-screen loading only for the first page
        if (nextToLoad == null) {
            mutableLoading.value = true
        }
        val startTime = System.currentTimeMillis()
        Log.d("JCDetailsViewModel", "fetchJoinedClubDetails called startTime : $startTime")
        viewModelScope.launch {

            // The week label is lowercased with the device's default locale before it is sent.
            val result = clubRepoOld.getJoinedClubDayWiseFeed(clubId,weekStatus.id!!,weekStatus.label!!.lowercase(Locale.getDefault()),nextToLoad,filterId)
            if(result is Result2.Success){
                // A success whose feeds are null is reported as an error, and neither the cursor
                // nor the published data changes.
                if(result.data?.feeds == null){
                    errorMessage.value = MireTraApplication.getInstance().getString(R.string.something_went_wrong)
                }else{
                    result.data?.filter
                    // Only cursor, feeds and totalFeedsCount are carried into the published
                    // response.
                    onResponseSuccess(JoinedClubDetailsResponse(result.data?.cursor, result.data?.feeds, result.data?.totalFeedsCount))
                    Log.i(TAG,"fetchJoinedClubDetails: ${result.data}")
                }
                mutableLoading.value = false
                paginationLoading = false
                Log.d(
                    "JCDetailsViewModel",
                    "fetchJoinedClubDetails ended TotalTimeTaken : ${System.currentTimeMillis() - startTime}"
                )
            }else if (result is Result2.Failure){
                mutableLoading.value = false
                paginationLoading = false
                errorMessage.value =  result.message?:"Something went wrong"
                Log.d(
                    "JCDetailsViewModel",
                    "fetchJoinedClubDetails ended TotalTimeTaken : ${System.currentTimeMillis() - startTime}"
                )
            }
        }
    }

    /**
     * The header request carries the visibility code from clubAbHandle. The loader clears and
     * headers publish only when the repository returns non-null.
     */
    fun getClubHeaders(headerType: Int) {
        setLoaderStatusLoading()
        viewModelScope.launch {
            clubRepo.getClubHeaders(
                headerType = headerType,
                visibilityType = clubAbHandle.visibilityCode,
                ::dispatchOnError
            )?.let {
                setLoaderStatusSuccess()
                mutableClubHeadersResponse.value = it
            }
        }
    }

    fun getClubMoments(clubId: String) {
         viewModelScope.launch {
            setLoaderStatusLoading()
            val clubMoments = clubRepo.fetchClubMoments(clubId)
            setLoaderStatusSuccess()
            try {
                if(clubMoments is NetworkResult.Success){
                    _momentListResponse.postValue(clubMoments.data)
                }else if(clubMoments is NetworkResult.Error){
                    errorState.postValue(Pair(clubMoments.error?.message?: "Error",clubMoments.error?.httpCode?:400))
                }
            } catch (e: Exception) {
                Log.e(JoinedClubDayFeedViewModel::class.java.simpleName, e.localizedMessage)
            }
        }
    }

    fun getClubObWelcomeInfo(clubId: String?) {
        // A null clubId returns before the loader starts.
        if (clubId == null) return
        setLoaderStatusLoading()
        viewModelScope.launch {
            val data = clubRepo.getClubObWelcomeDetails(
                clubId = clubId,
                onError = {
                    mutableLoading.value = false
                    dispatchOnError(it)
                }
            )
            setLoaderStatusSuccess()
            data?.let {
                _clubObWelcomePopupData.value = it
            }
        }
    }

    /**
     * Returns a new LiveData for each call. commentId is optional and passed through to
     * dailyContentRepo.
     */
    fun getJalnoRaDetailData(
        jalnoRaId: String,
        commentId: String? = null
    ): MutableLiveData<PostDetailResponse> {
        val postDetailsLiveData = MutableLiveData<PostDetailResponse>()
        setLoaderStatusLoading()
        viewModelScope.launch {
            dailyContentRepo.getJalnoRaDetailData(jalnoRaId, commentId, ::dispatchOnError)?.let {
                setLoaderStatusSuccess()
                postDetailsLiveData.value = it
            }
        }
        return postDetailsLiveData
    }

    /**
     * Same success/error handling as fetchInviteLink; a success is published to postHideResponse.
     */
    fun hidePost(feedId: String) {
        viewModelScope.launch {
            setLoaderStatusLoading()
            val postHideResponse = clubRepo.hidePost(feedId)
            setLoaderStatusSuccess()
            try {
                if(postHideResponse is NetworkResult.Success){
                    _postHideResponse.postValue(postHideResponse.data)
                }else if(postHideResponse is NetworkResult.Error){
                    errorState.postValue(Pair(postHideResponse.error?.message?: "Error",postHideResponse.error?.httpCode?:400))
                }
            } catch (e: Exception) {
                Log.e(JoinedClubDayFeedViewModel::class.java.simpleName, e.localizedMessage)
            }
        }
    }

    /**
     * On a non-null response, the club is also marked as not joined in ProfileDataHelper, so
     * profile state follows the leave action.
     */
    fun leftClub(clubId: String): MutableLiveData<BaseResponse> {
        val booleanLiveData = MutableLiveData<BaseResponse>()
        setLoaderStatusLoading()
        viewModelScope.launch {
            clubRepo.leftClub(clubId, ::dispatchOnError)?.let {
                setLoaderStatusSuccess()
                booleanLiveData.value = it
                mProfileDataHelper.setClubState(clubId, false)
            }
        }
        return booleanLiveData
    }

    fun loadNextPage() {
        // Runs only when no page is in flight and a cursor exists. The flag is raised before the
        // request so a second call is dropped.
        if(!paginationLoading && nextToLoad != null){
            paginationLoading = true
            fetchJoinedClubDetails(clubId,filterId)
        }
    }
    /**
     * Overrides the base field so club reactions publish their server response here.
     */
    override var clubEmojiClickResponse = MutableLiveData<BaseResponse>()

    /**
     * Only the cursor is cleared. loadNextPage cannot restart paging from this state, so the
     * caller must call fetchJoinedClubDetails directly, which then shows the full-screen loader
     * again.
     */
    fun resetPagination() {
        nextToLoad = null
    }

    /**
     * Converts the generic emoji request into a club request. No loader is shown, and errors go
     * through dispatchOnError.
     */
    override fun makeEmojiClickRequest(emojiClickRequest: EmojiClickRequest) {
        val request = ClubEmojiClickRequest.getInstanceFromEmojiClickRequest(emojiClickRequest)
        viewModelScope.launch {
            clubRepo.makeClubEmojiClickRequest(request,::dispatchOnError)?.let {
                clubEmojiClickResponse.value = it
            }
        }
    }
}
