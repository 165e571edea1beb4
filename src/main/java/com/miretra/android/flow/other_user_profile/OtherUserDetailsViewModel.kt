/*
 * Backs the screen that shows another user's profile: it loads that user's posts, top posts,
 * profile details, interests, clubs and suggested people, and it carries out report, block, DM and
 * club-join actions. Results flow from the repositories into private or internal MutableLiveData
 * fields, and observers read them through read-only LiveData views. loadInitialData runs its loads
 * one after another in a single coroutine. It always loads posts before details, and it fetches
 * clubs and suggested people only when the details load succeeds. Interests are split into mutual
 * and distinct by comparing them with the interest ids held in mProfileDataHelper, and failures
 * are passed to handleErrorObj or dispatchOnError.
 */
package com.miretra.android.flow.other_user_profile

import android.util.Log
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.SuperAmbassadorRLDBModel
import com.miretra.android.appdata.dto.discover_people.DorbeDorListResponseDTO
import com.miretra.android.appdata.dto.request.userUpdate.UpdateDmPrivacy
import com.miretra.android.appdata.dto.request.userUpdate.UpdatePrivacySettings
import com.miretra.android.appdata.dto.request.userUpdate.UpdateState
import com.miretra.android.appdata.dto.requestDto.FriendRequestResponseDto
import com.miretra.android.appdata.dto.response.ActionOnRelationshipModel
import com.miretra.android.appdata.dto.response.BaseResponseDataGeneral
import com.miretra.android.appdata.dto.response.clubs.OtherUserPostsResponse
import com.miretra.android.appdata.dto.response.clubs.joined.ClubJoinedResponse
import com.miretra.android.appdata.dto.response.clubs.report.ReportOption
import com.miretra.android.appdata.dto.response.clubs.report.ReportReasonsResponse
import com.miretra.android.appdata.dto.response.clubs.report.ReportUserResponse
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.appdata.dto.response.remind.UserBriefModel
import com.miretra.android.data.firebase.FirebaseCommentRepoNew
import com.miretra.android.data.model.user.getUserDetail.DmIconInfo
import com.miretra.android.flow.clubs.model.ClubsModel
import com.miretra.android.flow.clubs.model.JoinLeftClubRequest
import com.miretra.android.flow.home.vm.SelectContactsViewModel
import com.miretra.android.longwalksdm.data.dto.UpdateDmStateRequest
import com.miretra.android.longwalksdm.data.dto.UpdateDmStateResponse
import com.miretra.android.longwalksnetwork.model.ApiError
import com.miretra.android.longwalksnetwork.model.NetworkResult
import com.miretra.android.lwcommonui.model.UserInterestModel
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.repository.ClubsRepo
import com.miretra.android.repository.ReportRepo
import com.miretra.android.repository.UserRepo
import app.di4.createSessionScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.inject
import profile.data.ProfileDataHelper
import app.binding.AppUtils
import app.binding.getUserInterests
import app.binding.setDmEnabled
import app.binding.withMainContext
import java.lang.reflect.Type

/**
 * State is kept as pairs of fields: a mutable field written by the loaders below, and a LiveData
 * view of it that observers read.
 */
class OtherUserDetailsViewModel : SelectContactsViewModel() {
    internal val clubsRepo: ClubsRepo by inject()
    internal val reportRepo: ReportRepo by inject()
    /**
     * Injected from the scope that createSessionScope() returns. In this class it is read only by
     * initializeInterestData, for its interests value.
     */
    private val mProfileDataHelper: ProfileDataHelper by createSessionScope().inject()
    /**
     * Empty until loadInitialData stores the id of the profile being viewed.
     */
    internal var userId: String = ""
    internal var topDailyFeedIds: MutableList<String> = mutableListOf()
    /**
     * Replaces the stored ids instead of appending to them. It returns addAll's result, so an
     * empty list yields false because nothing was added.
     */
    internal fun saveTopFeedIds(list: List<String>): Boolean {
        topDailyFeedIds.clear()
        return topDailyFeedIds.addAll(list)
    }

    val firebaseCommentRepoNew: FirebaseCommentRepoNew by inject()
    private val _userInterestLiveData: MutableLiveData<List<UserInterestModel>> = MutableLiveData()
    val userInterestLiveData: LiveData<List<UserInterestModel>> = _userInterestLiveData
    /**
     * Sets LiveData with .value, so it must run on the main thread. Its callers reach it from
     * viewModelScope coroutines that do not switch dispatcher. A null or empty id list publishes
     * an empty list.
     */
    private fun initializeInterestData(
        interestDetail: List<Int>?
    ) {
        if (interestDetail.isNullOrEmpty()) {
            _userInterestLiveData.value = listOf()
        } else {
            // Copied into an ArrayList. The isMutualInterest flag is then set on each model in
            // place.
            val userInterests = ArrayList(getUserInterests(interestDetail))
            val allInterests = mutableListOf<Int>()
            // If the helper holds no value, the list stays empty, so every interest of the viewed
            // user ends up in distinctInterests.
            allInterests.addAll(
                mProfileDataHelper.interests.value ?: emptyList()
            )
            val mutualInterests: MutableList<UserInterestModel> = mutableListOf()
            val distinctInterests: MutableList<UserInterestModel> = mutableListOf()

            userInterests.forEach { i: UserInterestModel ->
                if (allInterests.contains(i.id)) {
                    i.isMutualInterest = true
                    mutualInterests.add(i)
                } else {
                    i.isMutualInterest = false
                    distinctInterests.add(i)
                }
            }

            // Mutual interests are listed first, followed by the remaining ones
            val sortedInterests = mutableListOf<UserInterestModel>()

            // The two groups sort in opposite directions. For example, mutual priorities 2 and 7
            // and distinct priorities 4 and 1 publish in the order 7, 2, 1, 4.
            sortedInterests.addAll(mutualInterests.sortedByDescending { it.priority })
            sortedInterests.addAll(distinctInterests.sortedBy { it.priority })
            _userInterestLiveData.value = sortedInterests
        }
    }

    private val _userBriefModelLiveData: MutableLiveData<UserBriefModel> =
        MutableLiveData()
    val userBriefModelLiveData: LiveData<UserBriefModel> = _userBriefModelLiveData

    private val _dmIconInfoLiveData: MutableLiveData<DmIconInfo> = MutableLiveData()
    val dmIconInfoLiveData: LiveData<DmIconInfo> = _dmIconInfoLiveData

    internal val _otherUserPostsLiveData: MutableLiveData<OtherUserPostsResponse> = MutableLiveData()
    val otherUserPostsLiveData: LiveData<OtherUserPostsResponse> = _otherUserPostsLiveData

    internal val _topPosts: MutableLiveData<List<FilledContentModel<BlankGeneralModel>>> =
        MutableLiveData()
    val topPosts: LiveData<List<FilledContentModel<BlankGeneralModel>>> = _topPosts

    private val _clubInfoListLiveData: MutableLiveData<ClubsModel> =
        MutableLiveData()
    val clubInfoListLiveData: LiveData<ClubsModel> = _clubInfoListLiveData

    private val _discoveredPeopleLiveData: MutableLiveData<DorbeDorListResponseDTO> =
        MutableLiveData()

    val discoveredPeopleLiveData: LiveData<DorbeDorListResponseDTO> =
        _discoveredPeopleLiveData

    /**
     * Runs in the caller's LifecycleCoroutineScope rather than viewModelScope, so the request is
     * cancelled with that lifecycle. The action string is sent unchanged, and only a Success
     * result is posted. Any other result leaves blockedUserSuccessLiveData as it was.
     */
    fun blockUserAfterReporting(scope: LifecycleCoroutineScope, userId: String, action: String) {
        scope.launch {
            val userRepo: UserRepo = userRepo
            val actionOnRelationshipRequest: FriendRequestResponseDto =
                FriendRequestResponseDto(
                    to = userId,
                    action = action
                )
            val res = userRepo.changeRelationShip(
                actionOnRelationshipRequest
            )
            if (res is NetworkResult.Success) {
                _blockedUserSuccessLiveData.postValue(res.data)
            }
        }
    }
    /**
     * Declared after the method that writes it. That works because the method only touches it at
     * run time, after construction has finished.
     */
    internal val _blockedUserSuccessLiveData: MutableLiveData<ActionOnRelationshipModel> =
        MutableLiveData()

    val blockedUserSuccessLiveData: LiveData<ActionOnRelationshipModel> =
        _blockedUserSuccessLiveData

    /**
     * Runs on Dispatchers.IO, which is why the result is published with postValue rather than
     * .value. The viewed user's id goes in the second argument.
     */
    fun loadDorbeDor(otherUserId: String) {
        viewModelScope.launch(coroutineExceptionHandler + Dispatchers.IO) {
            val userRepo = userRepo
            val response = userRepo.fetchSuggestedPeople(
                "",
                otherUserId
            )
            if (response is NetworkResult.Success) {
                _discoveredPeopleLiveData.postValue(response.data)
            } else if (response is NetworkResult.Error) {
                handleErrorObj(response)
            }
        }
    }

    internal val _isUserSuperAmbassadorLiveData: MutableLiveData<Boolean> =
        MutableLiveData()

    val isUserSuperAmbassadorLiveData: LiveData<Boolean> =
        _isUserSuperAmbassadorLiveData

    /**
     * The lookup runs on IO. The possibly null model is then handed on the main thread to the
     * overload that takes SuperAmbassadorRLDBModel.
     */
    fun checkAndUpdateSuperAmbassadorStatus(
        userId: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val superAmbassadorObj: SuperAmbassadorRLDBModel? =
                firebaseCommentRepoNew.checkIfUserIsSuperAmbassador(userId)
            withMainContext {
                checkAndUpdateSuperAmbassadorStatus(superAmbassadorObj)
            }
        }
    }

    /**
     * A non-null response only writes a log line. Errors reach dispatchOnError through the
     * callback, and nothing is published.
     */
    fun callSeenDmRequestApi(
        otherUserId: String
    ) {
        viewModelScope.launch(coroutineExceptionHandler) {
            val reportRepo = reportRepo
            val response = reportRepo.callSeenDmRequestApi(
                    otherUserId
                ) { dispatchOnError(it) }
            response?.run {
                Log.i("callSeenDmRequestApi", "api success")
            }
        }
    }

    /**
     * Created lazily on first access, whether that access is a read by an observer or a post by
     * fetchReportUserReasons.
     */
    private val _reportUserReasonsData: MutableLiveData<ReportReasonsResponse> by lazy { MutableLiveData() }
    val reportUserReasonsData: LiveData<ReportReasonsResponse>
        get() = _reportUserReasonsData

    /**
     * The loader is hidden as soon as the repository call returns, including when it returns null.
     * Reasons are posted only when the response is non-null.
     */
    fun fetchReportUserReasons() {
        showLoader()
        viewModelScope.launch(coroutineExceptionHandler) {
            val repoResponse: ReportReasonsResponse? =
                reportRepo.getReportReasons { dispatchOnError(it) }
            hideLoader()
            repoResponse?.run {
                _reportUserReasonsData.postValue(repoResponse)
            }
        }
    }

    internal val _reportUserResponseData: MutableLiveData<ReportUserResponse> by lazy { MutableLiveData() }
    val reportUserResponseData: LiveData<ReportUserResponse>
        get() = _reportUserResponseData

    /**
     * Reason and sub-option are sent by their ids and texts; a null option is sent as no
     * sub-category.
     */
    fun reportUserProfile(
        reportReasonCode: ReportOption,
        option: ReportOption?,
        reasonText: String,
        otherUserId: String
    ) {
        // Note the argument order: option goes first and the reason second, which is the reverse
        // of this method's own parameters.
        showLoader()
        reportUserProfileCoroutine(option, reportReasonCode, reasonText, otherUserId, viewModelScope)
    }

    /**
     * The Boolean in the pair is set to true by updateDmRequestState. The response itself is
     * nullable in the type.
     */
    internal val _updateRequestResponseData: MutableLiveData<Pair<UpdateDmStateResponse?, Boolean>> by lazy { MutableLiveData() }
    val updateRequestResponseData: LiveData<Pair<UpdateDmStateResponse?, Boolean>>
        get() = _updateRequestResponseData

    /**
     * Shows the loader and saves the new DM state. The loader is hidden when the call returns, and
     * a null response posts nothing.
     */
    fun updateDmRequestState(request: UpdateDmStateRequest) {
        showLoader()
        viewModelScope.launch(coroutineExceptionHandler) {
            val repoResponse: UpdateDmStateResponse? =
                reportRepo.saveDmState(
                    request
                ) { dispatchOnError(it) }
            hideLoader()
            repoResponse?.run {
                _updateRequestResponseData.postValue(Pair(this, true))
            }
        }
    }

    fun showLoader() {
        setLoaderStatusLoading()
    }

    fun hideLoader() {
        setLoaderStatusSuccess()
    }

    /**
     * Stores userId first so that later code can read it. Each withContext(coroutineContext) keeps
     * the current dispatcher, so the loads run strictly in sequence and .value is set on the main
     * thread. A failed posts load is reported but does not stop the details load.
     */
    fun loadInitialData(userId: String) {
        this.userId = userId
        viewModelScope.launch(coroutineExceptionHandler) {
            val otherUserPosts = withContext(coroutineContext) {
                loadOtherUserPosts(userId)
            }
            if (otherUserPosts is NetworkResult.Success) {
                _otherUserPostsLiveData.value = otherUserPosts.data
                // Turns each top post into a FilledContentModel. If parsing fails, a
                // RuntimeException is thrown that carries the post's type and its id field. It
                // ends the whole coroutine in coroutineExceptionHandler, so details, clubs and
                // suggested people are not loaded.
                otherUserPosts.data.topPosts?.map {
                    try {
                        // Use the already parsed model when present, otherwise parse the raw JSON
                        if (it.mdata != null) {
                            // An unchecked cast: the generic type is not verified at run time.
                            it.mdata as FilledContentModel<BlankGeneralModel>
                        } else {
                            val type: Type = object : TypeToken<FilledContentModel<BlankGeneralModel>>() {}.type
                            Gson().fromJson<FilledContentModel<BlankGeneralModel>>(
                                it.data,
                                type
                            )
                        }
                    } catch (e: Exception) {
                        throw RuntimeException(
                            "Parsing failed!! Type of data = " + it.type + ", and answerIdOrNull = " + it.data.get(
                                "id"
                            ), e
                        )
                    }
                }?.let {
                    _topPosts.value = it
                }
                otherUserPosts.data.topDailyFeedIds?.let {
                    // Appends to the existing ids without clearing them. loadUserPosts replaces
                    // them instead, through saveTopFeedIds.
                    topDailyFeedIds.addAll(it)
                }
            } else if (otherUserPosts is NetworkResult.Error) {
                handleErrorObj(otherUserPosts)
            }
            val otherUserDetailsUserDetails = withContext(coroutineContext) {
                loadOtherUserDetails()
            }
            if (otherUserDetailsUserDetails is NetworkResult.Success) {
                val userBriefModel: UserBriefModel =
                    (otherUserDetailsUserDetails.data as BaseResponseDataGeneral<*>).result.data as UserBriefModel
                _userBriefModelLiveData.value = userBriefModel
                initializeInterestData(userBriefModel.interest)
                _dmIconInfoLiveData.value = userBriefModel.dmIconInfo
                // Clubs and suggested people are fetched only after the details have succeeded. A
                // null clubs result is still published, which replaces any earlier value.
                val clubsModel: ClubsModel? = withContext(coroutineContext) {
                    loadClubsMetaData(userId)
                }
                _clubInfoListLiveData.value = clubsModel
                val discoveredPeople =
                    withContext(coroutineContext) {
                        loadSuggestedPeople(userId)
                    }
                if (discoveredPeople is NetworkResult.Success) {
                    _discoveredPeopleLiveData.value = discoveredPeople.data
                } else if (discoveredPeople is NetworkResult.Error) {
                    handleErrorObj(discoveredPeople)
                }
            } else if (otherUserDetailsUserDetails is NetworkResult.Error) {
                // When an Error carries no ApiError, a generic "unavailable" ApiError is built so
                // that handleErrorObj always has a message to show.
                if (otherUserDetailsUserDetails.error == null) {
                    handleErrorObj(NetworkResult.Error(ApiError(
                        "Error",
                        "This person is unavailable at this moment.",
                        null,
                        null,
                        "",
                        0)))
                } else handleErrorObj(otherUserDetailsUserDetails)
            }
        }
    }

    /**
     * Refreshes only the profile details. A null appWideUpdateEnabled is treated as false and
     * written onto the model before it is published.
     */
    fun loadUserDetails(otherUserId: String, appWideUpdateEnabled: Boolean? = false) {
        viewModelScope.launch(coroutineExceptionHandler) {
            val userRepo = userRepo
            val userIdentifier = AppUtils.getUserId()
            val otherUserDetails = userRepo.fetchOtherUserDetails(
                userIdentifier,
                otherUserId
            )
            if (otherUserDetails is NetworkResult.Success) {
                val userBriefModels: UserBriefModel =
                    (otherUserDetails.data as BaseResponseDataGeneral<*>).result.data as UserBriefModel
                val dmIconInfo = userBriefModels.dmIconInfo
                // Interests and the brief model are set at once with .value. The DM icon info is
                // sent through postValue, so it reaches observers later, on a following
                // main-thread pass.
                initializeInterestData(userBriefModels.interest)
                userBriefModels.isAppWideUpdateEnabled = appWideUpdateEnabled ?: false
                _userBriefModelLiveData.value = userBriefModels
                _dmIconInfoLiveData.postValue(dmIconInfo)
            } else if (otherUserDetails is NetworkResult.Error) {
                handleErrorObj(otherUserDetails)
            }
        }
    }

    /**
     * Runs on IO, so postValue is used. A null result from the repository is posted as well.
     */
    fun loadUserClubs(userId: String) {
        viewModelScope.launch(coroutineExceptionHandler + Dispatchers.IO) {
            val clubsMetaData = clubsRepo.getUserAssociatedClubsMetaData(
                userId
            ) { dispatchOnError(it) }
            _clubInfoListLiveData.postValue(clubsMetaData)
        }
    }


    /**
     * Fetches one page of posts at the given cursor and replaces the whole posts value with that
     * page. If the page has top-feed ids, they replace the stored ids.
     */
    fun loadUserPosts(userId: String, cursor: String) {
        viewModelScope.launch(coroutineExceptionHandler) {
            val userPosts = userRepo.fetchOtherUserPosts(userId, cursor)
            if (userPosts is NetworkResult.Success) {
                _otherUserPostsLiveData.value = userPosts.data
                userPosts.data.topDailyFeedIds?.let {
                    saveTopFeedIds(it)
                }
            } else if (userPosts is NetworkResult.Error) {
                handleErrorObj(userPosts)
            }
        }
    }

    /**
     * Each call returns a new LiveData, so callers must observe the returned instance. The loader
     * is hidden and the result posted only when the join response is non-null.
     */
    fun joinClub(joinLeftClubRequest: JoinLeftClubRequest): MutableLiveData<ClubJoinedResponse> {
        val joinClubLiveData: MutableLiveData<ClubJoinedResponse> = MutableLiveData()
        showLoader()
        viewModelScope.launch {
            val clubJoinResponse =
                clubRepo.joinClub(joinLeftClubRequest) { dispatchOnError(it) }
            clubJoinResponse?.run {
                hideLoader()
                joinClubLiveData.postValue(clubJoinResponse)
            }
        }
        return joinClubLiveData
    }

    private val _dmStateToggleLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val dmStateToggleLiveData: LiveData<Boolean>
        get() = _dmStateToggleLiveData

    /**
     * Requests the ON state, then reads the enabled flag from the response's privacy.dmToggle
     * rather than from the request. A missing toggle counts as disabled. The flag is stored
     * through setDmEnabled before it is posted.
     */
    fun enableDm() {
        viewModelScope.launch(coroutineExceptionHandler) {
            val settings = UpdatePrivacySettings(
                UpdateDmPrivacy(
                    UpdateState(
                        state = DmIconInfo.DmToggle.State.ON.state
                    )
                )
            )
            val resp = userRepo.updateUserProfile(
                settings
            ) { dispatchOnError(it) }
            resp?.run {
                val isDmEnabled = this.privacy.dmToggle?.state == DmIconInfo.DmToggle.State.ON.state
                setDmEnabled(isDmEnabled)
                _dmStateToggleLiveData.postValue(isDmEnabled)

            }
        }
    }

}
