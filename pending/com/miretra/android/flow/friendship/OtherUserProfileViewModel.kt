/*
 * Backs the screen that shows another user's profile. Every action follows the same pattern: set
 * the shared loader to loading, run a request, then publish the result into a LiveData or route
 * the failure to dispatchOnError. The friendship, add-contact, profile, buckets and report calls
 * go through the Rx repositories or suspend repositories, and their disposables are added to the
 * composite disposable. The posts, club and listen calls run in viewModelScope coroutines.
 * Friendship changes also update the local LWFriends store and the cached friend count, so both
 * stay consistent with the server response.
 */
package com.miretra.android.flow.friendship

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.Screen
import app.binding.HomeRefreshNotifier
import binding.UserSession
import app.binding.addDisposable
import app.binding.getStringFromResource
import binding.runOnMain
import app.events.FriendRequestAcceptedEvent
import com.miretra.android.appdata.db.entity.LWFriends
import tracking.FriendCountEvent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.appdata.dto.requestDto.FriendRequestResponseDto
import com.miretra.android.appdata.dto.response.ActionOnRelationshipModel
import com.miretra.android.appdata.dto.response.BaseResponseDataGeneral
import com.miretra.android.appdata.dto.response.clubs.OtherUserPostsResponse
import com.miretra.android.appdata.dto.response.clubs.joined.ClubJoinedResponse
import com.miretra.android.appdata.dto.response.clubs.report.ReportOption
import com.miretra.android.appdata.dto.response.clubs.report.ReportReasonsResponse
import com.miretra.android.appdata.dto.response.clubs.report.ReportUserResponse
import com.miretra.android.appdata.dto.response.remind.UserBriefModel
import com.miretra.android.appdata.dto.response.user.BucketsHeaderResponse
import com.miretra.android.data.model.comment.ReactionData
import com.miretra.android.flow.clubs.model.ClubsModel
import com.miretra.android.flow.clubs.model.JoinLeftClubRequest
import com.miretra.android.flow.clubs.ui.dialogs.report.ReportUserProfile
import com.miretra.android.flow.clubs.ui.dialogs.report.ReportUserRequest
import com.miretra.android.longwalksdm.data.dto.SubCategory
import com.miretra.android.flow.home.vm.SelectContactsViewModel
import com.miretra.android.longwalksnetwork.model.NetworkResult
import com.miretra.android.lwcommonui.LoadState
import com.miretra.android.lwcommonui.ProgressHost
import com.miretra.android.repository.ClubsRepo
import com.miretra.android.repository.LWFriendsRepo
import com.miretra.android.repository.ListenRepo
import com.miretra.android.repository.ReportRepo
import com.lw.longwalkslibrary.model.NewErrorResponseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import retrofit2.HttpException

class OtherUserProfileViewModel : SelectContactsViewModel() {

    private val lwFriendsRepo: LWFriendsRepo by inject()
    private val clubsRepo : ClubsRepo by inject()
    private val listenRepo: ListenRepo by inject()
    private val reportRepo: ReportRepo by inject()
    /**
     * Publishes the server response together with the action string that was sent, so observers
     * can tell which action (for example "accepted" or "blocked") produced it.
     */
    var getActionOnRequest = MutableLiveData<kotlin.Pair<ActionOnRelationshipModel, String>>()
    var isSentForProfile = false
    private val otherUserBriefDetail = MutableLiveData<BaseResponseDataGeneral<UserBriefModel>>()
    val liveDataUserBriefDetail: LiveData<BaseResponseDataGeneral<UserBriefModel>> get() = otherUserBriefDetail
    private val _reportUserReasonsData by lazy { MutableLiveData<ReportReasonsResponse>() }
    private val _reportUserResponseData by lazy { MutableLiveData<ReportUserResponse>() }
    val reportUserReasonsData: LiveData<ReportReasonsResponse> get() = _reportUserReasonsData
    val reportUserResponseData: LiveData<ReportUserResponse> get() = _reportUserResponseData
    val bucketsData = MutableLiveData<BucketsHeaderResponse>()
    /**
     * Filled by getReactionTemplate, which adds the home repository's template LiveData as a
     * source.
     */
    var reactionTemplate = MediatorLiveData<ArrayList<ReactionData>>()
    val addContact = MutableLiveData<ActionOnRelationshipModel>()
    private val templateClicked = MediatorLiveData<ReactionData>()

    private val _otherUserPosts = MutableLiveData<OtherUserPostsResponse>()
    val otherUserPosts : LiveData<OtherUserPostsResponse> = _otherUserPosts

    private val _clubInfoList = MutableLiveData<ClubsModel>()
    val clubInfoList : LiveData<ClubsModel> = _clubInfoList

    private val _listenRelationActionResponseData =
        MutableLiveData<ActionOnRelationshipModel>()
    val listenRelationActionResponseData: LiveData<ActionOnRelationshipModel> =
        _listenRelationActionResponseData


    private val _listenActionFailure =
        MutableLiveData<FriendRequestResponseDto>()
    val listenActionFailure: LiveData<FriendRequestResponseDto> = _listenActionFailure

    /**
     * Passing null is allowed and clears the current selection.
     */
    fun setTemplateClicked(reaction: ReactionData?) {
        templateClicked.value = reaction
    }

    /**
     * The local store changes only for three actions: "accepted" saves the target user, while
     * "unfriend" and "blocked" delete them. Any other action leaves the store as it is. The friend
     * count is read after that change, so with 5 stored friends an accept reports 6 and an
     * unfriend reports 4. The count is then both tracked and written to UserSession. This path
     * also triggers a home days refresh.
     */
    private fun dispatchOnActionSuccess(actionResponse : ActionOnRelationshipModel, fdto : FriendRequestResponseDto) {
        setLoaderStatus(ProgressHost.StateHolder(LoadState.SUCCESS))
        getActionOnRequest?.value = kotlin.Pair(actionResponse,fdto.action)
        if(fdto.action == "accepted"){
            lwFriendsRepo.saveLWFriends(LWFriends(fdto.to))
        }else if(fdto.action ==  "unfriend" || fdto.action == "blocked"){
            lwFriendsRepo.deleteLWFriends(LWFriends(fdto.to))
        }
        HomeRefreshNotifier.broadcaster.sendDaysRefresh()
        FriendCountEvent(lwFriendsRepo.getLWFriends().size).track()
        UserSession.updateFriendCount(lwFriendsRepo.getLWFriends().size)
    }

    /**
     * Mirrors dispatchOnActionSuccess but publishes to addContact instead of getActionOnRequest.
     * On accept it also tracks a profile-screen FriendRequestAcceptedEvent, using an empty id when
     * the result has no target. Unlike the friendship path, it sends no home refresh broadcast.
     */
    private fun dispatchOnAddContactsSuccess(
        actionResponse: ActionOnRelationshipModel,
        fdto: FriendRequestResponseDto
    ) {
        setLoaderStatusSuccess()
        addContact?.value = actionResponse
        if (fdto.action == "accepted") {
            FriendRequestAcceptedEvent(UserSession.getLoggedInUserId(), actionResponse.result?.to ?: "", true, Screen.PROFILE).track()
            lwFriendsRepo.saveLWFriends(LWFriends(fdto.to))
        } else if (fdto.action == "unfriend" || fdto.action == "blocked") {
            lwFriendsRepo.deleteLWFriends(LWFriends(fdto.to))
        }

        FriendCountEvent(lwFriendsRepo.getLWFriends().size).track()
        UserSession.updateFriendCount(lwFriendsRepo.getLWFriends().size)
    }

    /**
     * Every failure first marks the loader as failed. Unauthorized HTTP errors stop there with no
     * message, since the session check handles them. Other HTTP errors have their body parsed as
     * NewErrorResponseModel, and its message is published, which can be null if the body lacks an
     * error field. A parse failure or a non-HTTP throwable publishes the generic string resource
     * instead.
     */
    override fun dispatchOnError(throwable: Throwable) {
        setLoaderStatusFail()
        if (throwable is HttpException) {
            try {
                if (UserSession.isUnauthorized(throwable)) return
                val errorReponse = throwable.response()
                val errorbody = errorReponse?.errorBody()
                // The OkHttp error body can be consumed only once, so it is read into a string a
                // single time and parsed from there.
                val string = errorbody?.string()
                val model: NewErrorResponseModel? =
                    if (errorReponse != null && errorbody != null && string != null) {
                        Gson().fromJson(
                            string,
                            object : TypeToken<NewErrorResponseModel>() {}.type
                        )
                    } else {
                        null
                    }
                errorMessage.value = model?.error?.message
            } catch (e: Exception) {
                errorMessage.value = R.string.something_went_wrong.getStringFromResource()
            }
        } else {
            errorMessage.value = R.string.something_went_wrong.getStringFromResource()
        }
    }


    fun getActionOnFriendship(fdto: FriendRequestResponseDto) {
        setLoaderStatus(ProgressHost.StateHolder(LoadState.LOADING))
        // The original dto is passed to the success handler so it can decide from the requested
        // action, not from the response.
        getCompositeDisposable().addDisposable(userRepo.actionOnRelationShips(fdto).subscribe({
            dispatchOnActionSuccess(it, fdto)
        }, ::dispatchOnError))
    }

    /**
     * Sends a fresh dto carrying only the target and the action, but hands the caller's original
     * dto to the success handler for its action check.
     */
    fun getAddContact(addLongwalkUserDto: FriendRequestResponseDto) {
        setLoaderStatusLoading()
        getCompositeDisposable().addDisposable(userRepo.actionOnRelationShips(
            FriendRequestResponseDto(
                addLongwalkUserDto.to,
                addLongwalkUserDto.action
            )
        ).subscribe({
            dispatchOnAddContactsSuccess(it, addLongwalkUserDto)
        }, ::dispatchOnError))
    }

    /**
     * Sets no loading state at the start, yet a failure still marks the loader failed through
     * dispatchOnError.
     */
    fun getBucketsHeader(){
        getCompositeDisposable().addDisposable(userRepo.getBucketsHeader().subscribe({
            bucketsData.value = it
        },::dispatchOnError))
    }

    fun getFriendsProfileView(id: String, otherUserId: String, source: String?) {
        setLoaderStatus(ProgressHost.StateHolder(LoadState.LOADING))
        getCompositeDisposable().addDisposable(
            userRepo.getOtherUserBriefDetails(id,otherUserId,source).subscribe({
                setLoaderStatusSuccess()
                otherUserBriefDetail.value = it
            }, ::dispatchOnError))
    }

    /**
     * An empty template list is ignored, so the last non-empty list stays visible.
     */
    fun getReactionTemplate() {
        reactionTemplate.addSource(getHomeRepo().getReactionTemplate()) { results ->
            if (results.size != 0) {
                val arrayList = results
                reactionTemplate.value = arrayList
            }
        }
    }

    /**
     * The optional subcategory is converted only when present, and the request is tagged with the
     * fixed type "user_reporting". A null response means the onError callback has already reset
     * loading and reported the error, so nothing more is published.
     */
    fun reportUserProfile(reportReasonCode: ReportOption, reportReasonSubCategory: ReportOption?,  reasonText: String , otherUserId: String) {
        setLoaderStatusLoading()
        viewModelScope.launch {
            val subCategory = reportReasonSubCategory?.let { SubCategory(it.id, it.text) }
            val reportUserProfile = ReportUserProfile(reportReasonCode.id, reportReasonCode.text, subCategory)
            val requestBody = ReportUserRequest(reportUserProfile, reasonText, otherUserId, "user_reporting")
            val response = reportRepo.reportUserProfile(
                request = requestBody,
                onError = {
                    getMutableLoading().value = false
                    dispatchOnError(it)
                }
            )
            response?.let { it ->
                setLoaderStatusSuccess()
                _reportUserResponseData.value = it
            }
        }
    }

    /**
     * Follows the same null-means-handled contract as reportUserProfile. Reasons are published
     * only on success.
     */
    fun fetchReportUserReasons() {
        setLoaderStatusLoading()
        viewModelScope.launch {
            val response = reportRepo.getReportReasons(
                onError = {
                    getMutableLoading().value = false
                    dispatchOnError(it)
                }
            )
            response?.let { it ->
                setLoaderStatusSuccess()
                _reportUserReasonsData.value = it
            }
        }
    }

    /**
     * Returns a new LiveData for each call, so the caller must observe the returned instance. It
     * receives a value only on success, while errors go to the shared errorMessage.
     */
    fun joinClub(joinLeftClubRequest: JoinLeftClubRequest) : MutableLiveData<ClubJoinedResponse>{
        val observer = MutableLiveData<ClubJoinedResponse>()
        setLoaderStatusLoading()
        viewModelScope.launch {
            clubRepo.joinClub(
                request = joinLeftClubRequest,
                onError = { it ->
                    // Set error case
                    dispatchOnError(it)
                }
            )?.let {  it ->
                // Notify under success case
                setLoaderStatusSuccess()
                observer.value = it
            }
        }

        return observer
    }

    fun getOtherUserPosts(userId: String, cursor : String ?= null) {
        setLoaderStatusLoading()
        // Runs on the IO dispatcher. The loader state and the error handler are moved back to the
        // main thread with runOnMain, because they touch main-thread LiveData.
        viewModelScope.launch(Dispatchers.IO) {
            // A null cursor is passed through as is. The errorResult callback reports the failure,
            // so a null response needs no further handling here.
            val response = clubsRepo.getClubPostsForOtherUser(userId, cursor, errorResult =  {
                runOnMain {
                    setLoaderStatusFail()
                    dispatchOnError(it)
                }
            })
                if (response != null) runOnMain {
                    setLoaderStatusSuccess()
                    _otherUserPosts.postValue(response)
                }
        }
    }

    /**
     * No loading state is set before the request. On success the response's action is overwritten
     * with "listen", because listen and unlisten share one LiveData and observers use the action
     * to tell them apart. A cast failure is caught, marks the loader failed and is logged.
     */
    fun listenUser(userId: String) {
        val listenRequest =
            FriendRequestResponseDto(to = userId, action = "listen")

        viewModelScope.launch {
            val response = listenRepo.actOnRelation((listenRequest))
            try {
                when (response) {
                    is NetworkResult.Success -> {
                        (response.data as ActionOnRelationshipModel).action = "listen"
                        _listenRelationActionResponseData.postValue(response.data)
                        setLoaderStatusSuccess()
                    }
                    is NetworkResult.Error -> {
                        // Built but never used
                        val errorResult = Pair(response.error?.message ?: "Error", response.error?.httpCode ?: 400)
                        // Posts a dto naming the user and the attempted action, so the UI knows
                        // which action to roll back.
                        _listenActionFailure.postValue(FriendRequestResponseDto(to = userId, action = "listen"))
                        setLoaderStatusFail()
                    }
                    else -> {
                    setLoaderStatusFail()
                    }
                }
            } catch (exception: Exception) {
                setLoaderStatusFail()
                Log.e(OtherUserProfileViewModel::class.java.simpleName, exception.localizedMessage ?: "")
            }
        }
    }

    /**
     * Mirrors listenUser with the action "unlisten", posting to the same success and failure
     * LiveData.
     */
    fun unListenUser(userId: String) {
        val unListenRequest =
            FriendRequestResponseDto(to = userId, action = "unlisten")

        viewModelScope.launch {
            val response = listenRepo.actOnRelation(unListenRequest)
            try {
                when (response) {
                    is NetworkResult.Success -> {
                        (response.data as ActionOnRelationshipModel).action = "unlisten"
                        _listenRelationActionResponseData.postValue(response.data)
                        setLoaderStatusSuccess()
                    }
                    is NetworkResult.Error -> {
                        // Built but never used
                        val errorResult = Pair(response.error?.message ?: "Error", response.error?.httpCode ?: 400)
                        _listenActionFailure.postValue(FriendRequestResponseDto(userId, "unlisten"))
                        setLoaderStatusFail()
                    }
                    else -> {
                        setLoaderStatusFail()
                    }
                }
            } catch (exception: Exception) {
                setLoaderStatusFail()
                Log.e(OtherUserProfileViewModel::class.java.simpleName, exception.message ?: "")
            }
        }
    }


    /**
     * Leaves the loader state unchanged. Whatever the repository returns is posted to clubInfoList
     * without a null filter, so this also happens after onError has run.
     */
    fun fetchUserClubs(userId: String) {
        viewModelScope.launch {
            clubsRepo.getUserAssociatedClubsMetaData(
                userId = userId,
                onError = {
                    dispatchOnError(it)
                },
            ).let {  it ->
                _clubInfoList.postValue(it)
            }
        }
    }
}
