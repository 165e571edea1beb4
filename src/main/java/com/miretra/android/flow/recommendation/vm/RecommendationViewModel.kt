/*
 * Backs the recommendation screens by fetching daily recommendations and the three questions,
 * sending feedback on a recommendation, and gathering another user's profile data for a dialog.
 * Each public call launches in viewModelScope and hands its result to a LiveData, with loader
 * status set around the network work. The profile loaders wrap repository calls as suspend
 * functions with suspendCancellableCoroutine. They run two of these at once with async and post
 * both results as one Pair, posts first. The last requested user id is kept in a field that the
 * user-detail fetch reads.
 */
package com.miretra.android.flow.recommendation.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.miretra.android.appdata.dto.response.BaseResponseDataGeneral
import com.miretra.android.appdata.dto.response.DailyRecommendationsResponse
import com.miretra.android.appdata.dto.response.RecommendationFeedbackRequest
import com.miretra.android.appdata.dto.response.clubs.OtherUserPostsResponse
import com.miretra.android.appdata.dto.response.onboarding.AnswerThreeQuestionsResponse
import com.miretra.android.appdata.dto.response.remind.UserBriefModel
import com.miretra.android.flow.clubs.model.ClubsModel
import com.miretra.android.flow.home.vm.SelectContactsViewModel
import com.miretra.android.longwalksnetwork.model.NetworkResult
import com.miretra.android.lwcommonui.BaseListAdapter
import com.miretra.android.repository.ClubsRepo
import com.miretra.android.repository.RecommendationsRepo
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.core.component.inject
import app.binding.AppUtils as SessionManager
import kotlin.coroutines.resume

/**
 * Relies on userRepo, coroutineExceptionHandler, the setLoaderStatus calls and the error handlers,
 * none of which are declared in this class.
 */
class RecommendationViewModel : SelectContactsViewModel() {
    companion object {
        const val DISMISS_THIS_VIEW = 2
    }

    /**
     * Both repos are resolved through Koin on first access. LazyThreadSafetyMode.NONE means the
     * delegate does no locking, so each repo's first access should happen on a single thread.
     */
    private val clubsRepo: ClubsRepo by inject(mode = LazyThreadSafetyMode.NONE)
    private val recommendationsRepo: RecommendationsRepo by inject(mode = LazyThreadSafetyMode.NONE)

    private val _dailyRecommendationLiveData = MutableLiveData<DailyRecommendationsResponse?>()
    val dailyRecommendationLiveData : LiveData<DailyRecommendationsResponse?>  = _dailyRecommendationLiveData

    private val _answerThreeQuestionsLiveData = MutableLiveData<AnswerThreeQuestionsResponse?>()
    val answerThreeQuestionsLiveData : LiveData<AnswerThreeQuestionsResponse?>  = _answerThreeQuestionsLiveData

    /**
     * The Pair holds (posts, user details), and either side is null when its request ended in an
     * error.
     */
    private val _combinedOtherUserLivedData = MutableLiveData<Pair<OtherUserPostsResponse?, UserBriefModel?>>()
    val combinedOtherUserLivedData: LiveData<Pair<OtherUserPostsResponse?, UserBriefModel?>> =
        _combinedOtherUserLivedData

    /**
     * Same layout as above, with the user's clubs in place of the details.
     */
    private val _combinedOtherUserLivedDataNew = MutableLiveData<Pair<OtherUserPostsResponse?, ClubsModel?>>()
    val combinedOtherUserLivedDataNew : LiveData<Pair<OtherUserPostsResponse?, ClubsModel?>> = _combinedOtherUserLivedDataNew


    var mAdapter: BaseListAdapter<*>? = null
    /**
     * Holds the last id passed to loadAllData or loadUserData and stays empty until one of them
     * runs. getOtherUserData sends this field to the repo.
     */
    private var userId: String  = ""

    private val _event: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val event: LiveData<Int>
        get() = _event

    /**
     * On success, resumes with the UserBriefModel unwrapped from the general response wrapper; on
     * an error result, resumes with null.
     */
    private suspend fun getOtherUserData(
        otherUserId: String
    ): UserBriefModel? = suspendCancellableCoroutine { cont ->
        viewModelScope.launch {
            // Asks for the user in the userId field, on behalf of the signed-in user's identifier.
            val result = userRepo.fetchOtherUserDetails(
                SessionManager.getUserIdentifier(), userId
            )
            if (result is NetworkResult.Success) {
                val remindsResponse =
                    (result.data as BaseResponseDataGeneral<*>).result.data as UserBriefModel
                cont.resume(remindsResponse)
            } else if (result is NetworkResult.Error) {
                cont.resume(null)
            }
        }
    }
    /**
     * Uses the same bridge for the user's posts, resuming with the response body on success or
     * null on error.
     */
    private suspend fun getOtherUserPostData(
        userId: String
    ): OtherUserPostsResponse? = suspendCancellableCoroutine { cont ->
        viewModelScope.launch {
            val result = userRepo.fetchOtherUserPosts(userId, null, state = 1)
            if (result is NetworkResult.Success) {
                cont.resume(result.data)
            } else if (result is NetworkResult.Error) {
                cont.resume(null)
            }
        }
    }

    /**
     * Both requests start together through async, so the wait is as long as the slower one;
     * awaiting them in a fixed order does not run them one after the other. Loader success is set
     * and the pair is posted even when both results are null.
     */
    private fun loadAllData(userId: String) {
        this.userId = userId
        viewModelScope.launch(coroutineExceptionHandler) {
            setLoaderStatusLoading()
            val userDetailDeferred: Deferred<UserBriefModel?> = async {
                getOtherUserData(userId)
            }
            val userTopPostDeferred: Deferred<OtherUserPostsResponse?> = async {
                getOtherUserPostData(userId)
            }

            val userDetailResponse: UserBriefModel? = userDetailDeferred.await()
            val userTopPostResponse: OtherUserPostsResponse? = userTopPostDeferred.await()
            setLoaderStatusSuccess()
            _combinedOtherUserLivedData.postValue(Pair(userTopPostResponse, userDetailResponse))
        }
    }

    /**
     * Loading status is set on the calling thread before the launch. The request runs on
     * Dispatchers.IO and ends in success, or in fail plus handleErrorObj for an error result.
     */
    fun callRecommendationFeedbackApi(requestModel: RecommendationFeedbackRequest){
        setLoaderStatusLoading()
        viewModelScope.launch(coroutineExceptionHandler + Dispatchers.IO) {
            val result = recommendationsRepo.callRecommendationFeedbackApi(requestModel)
            if (result is NetworkResult.Success) {
                setLoaderStatusSuccess()
            } else if (result is NetworkResult.Error) {
                setLoaderStatusFail()
                handleErrorObj(result)
            }
        }
    }

    /**
     * The loader is set here and set again inside loadAllData's coroutine; results arrive on
     * combinedOtherUserLivedData.
     */
    fun fetchDataForDialog(userId: String) {
        setLoaderStatusLoading()
        loadAllData(userId)
    }

    /**
     * Resumes with null from the repo's error callback, or with the returned model when it is
     * non-null.
     */
    private suspend fun getUserClubs(
        userId: String
    ): ClubsModel? = suspendCancellableCoroutine { cont ->
        viewModelScope.launch {
            val userClubsData = clubsRepo.getUserAssociatedClubsMetaData(userId) {
                cont.resume(null)
            }
            // Only a non-null result resumes here. Resuming a continuation that the error callback
            // has already resumed would throw IllegalStateException.
            if (userClubsData != null) cont.resume(userClubsData)
        }
    }

    /**
     * Works like loadAllData but pairs posts with clubs and posts the result to
     * combinedOtherUserLivedDataNew.
     */
    fun loadUserData(userId:String) {
        this.userId = userId
        viewModelScope.launch(coroutineExceptionHandler) {
            setLoaderStatusLoading()
            val userClubsDeferred: Deferred<ClubsModel?> = async {
                getUserClubs(userId)
            }
            val userTopPostDeferred: Deferred<OtherUserPostsResponse?> = async {
                getOtherUserPostData(userId)
            }

            val userClubs: ClubsModel? = userClubsDeferred.await()
            val userTopPostResponse: OtherUserPostsResponse? = userTopPostDeferred.await()
            setLoaderStatusSuccess()
            _combinedOtherUserLivedDataNew.postValue(Pair(userTopPostResponse, userClubs))
        }
    }

    //Get three questions for recommendation
    fun getThreeQuestionsData(){
        // postValue is needed because this runs on an IO thread. The repo's error lambda forwards
        // to dispatchOnError, and whatever the repo returns is still posted, null included.
        viewModelScope.launch (coroutineExceptionHandler + Dispatchers.IO){
          val response = recommendationsRepo.getThreeQuestions { dispatchOnError(it) }
            _answerThreeQuestionsLiveData.postValue(response)
        }
    }

    // Get Daily Recommendations
    fun loadDailyRecommendations(){
        // The true flag goes to getRecommendations unchanged, and the result is posted the same
        // way as the questions.
        viewModelScope.launch (coroutineExceptionHandler + Dispatchers.IO){
            val response = recommendationsRepo.getRecommendations(true) { dispatchOnError(it) }
            _dailyRecommendationLiveData.postValue(response)
        }
    }
}
