/*
 * Wraps the app's remote user, profile, relationship, emoji, OTP, contact and feed endpoints so
 * callers get a model, a wrapped result or a stream instead of raw client calls. The class keeps
 * no fields. Each method reads the shared client from NewNetworkManager.retrofit when it runs;
 * disableDm alone goes through ApiServiceProvider.getService(). Several methods also read the
 * signed-in user id from AppUtils or flags from RemoteConfigManager at call time. No method
 * depends on another having run first, so they can be called in any order.
 */
package com.miretra.android.repository

import android.util.Log
import app.binding.AppUtils
import app.binding.ErrorHandlingBlock
import app.binding.runOnIo
import app.binding.toJsonString
import app.dispatch.Result2
import app.dispatch.RetryTransformer
import app.remoteconfig2.RemoteConfigManager
import network.service.ApiServiceProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.TopPostConfig
import com.miretra.android.appdata.dto.activity.FollowRequestResponse
import com.miretra.android.appdata.dto.activity.InvitedNonUsersResponse
import com.miretra.android.appdata.dto.activity.InvitedUsersBannerResponse
import com.miretra.android.appdata.dto.activity.InvitedUsersResponse
import com.miretra.android.appdata.dto.activity.UpdateActivityRequest
import com.miretra.android.appdata.dto.discover_people.DorbeDorListResponseDTO
import com.miretra.android.appdata.dto.profile.follower.FollowersListResponseDTO
import com.miretra.android.appdata.dto.profile.following.FollowingListResponseDTO
import com.miretra.android.appdata.dto.request.AppRatingRequest
import com.miretra.android.appdata.dto.request.CloseFriendSuggestion
import com.miretra.android.appdata.dto.request.DeleteAccountRequest
import com.miretra.android.appdata.dto.request.EmailAuthRequest
import com.miretra.android.appdata.dto.request.EmojiClickRequest
import com.miretra.android.appdata.dto.request.EmojiResetRequest
import com.miretra.android.appdata.dto.request.GenerateOtpRequest
import com.miretra.android.appdata.dto.request.HideJournalRequestModel
import com.miretra.android.appdata.dto.request.ReferralsJoined
import com.miretra.android.appdata.dto.request.RemindJournalRequest
import com.miretra.android.appdata.dto.request.ResendOtpRequest
import com.miretra.android.appdata.dto.request.SignOutRequest
import com.miretra.android.appdata.dto.request.SignUpRequest
import com.miretra.android.appdata.dto.request.UpdateSaveCardStatus
import com.miretra.android.appdata.dto.request.VerifyOtpRequest
import com.miretra.android.appdata.dto.requestDto.AddLongwalkUserDto
import com.miretra.android.appdata.dto.requestDto.FriendRequestResponseDto
import com.miretra.android.appdata.dto.response.ActionOnRelationshipModel
import com.miretra.android.appdata.dto.response.BaseResponseDataGeneral
import com.miretra.android.appdata.dto.response.ComplimentFriendListMainResponse
import com.miretra.android.appdata.dto.response.GenerateOtpResponse
import com.miretra.android.appdata.dto.response.GetConstantsResponse
import com.miretra.android.appdata.dto.response.GetEventsKeysResponse
import com.miretra.android.appdata.dto.response.GmailRegistrationResponse
import com.miretra.android.appdata.dto.response.RelationShipModel
import com.miretra.android.appdata.dto.response.SignInResultModel
import com.miretra.android.appdata.dto.response.SignOutResponse
import com.miretra.android.appdata.dto.response.UserLastActivityUpdateDto
import com.miretra.android.appdata.dto.response.UserRegisterModel
import com.miretra.android.appdata.dto.response.activity.GetNewActivityModel
import com.miretra.android.appdata.dto.response.base.ErrorUtils
import com.miretra.android.appdata.dto.response.clubs.OtherUserPostsResponse
import com.miretra.android.appdata.dto.response.clubs.UpdateUserResponseNewModel
import com.miretra.android.appdata.dto.response.daily.complimnet.ReceivedComplimentResponse
import com.miretra.android.appdata.dto.response.emoji.EmojiClickResponse
import com.miretra.android.appdata.dto.response.emoji.EmojiListResponse
import com.miretra.android.appdata.dto.response.home.UserGuideModel
import com.miretra.android.appdata.dto.response.onboarding.ObConstantResponse
import com.miretra.android.appdata.dto.response.remind.UserBriefModel
import com.miretra.android.appdata.dto.response.search.SearchUserResultDto
import com.miretra.android.appdata.dto.response.user.BucketsHeaderResponse
import com.miretra.android.appdata.dto.response.user.DeleteAccountResponse
import com.miretra.android.appdata.dto.response.user.PaginatedBucketFeedResponse
import com.miretra.android.appdata.dto.response.user.PaginatedFeedResponse
import com.miretra.android.appdata.dto.response.user.SummaryPopUpResponse
import com.miretra.android.appdata.dto.response.user.UserPopupDetailsResponse
import com.miretra.android.appdata.dto.response.user.WeeklySummaryResponse
import com.miretra.android.data.model.home.FriendSuggestionModel
import com.miretra.android.data.model.permission.UserPermissionResponse
import com.miretra.android.data.model.user.getUserDetail.GetUserDetailResponse
import com.miretra.android.longwalksnetwork.model.BaseResponse
import com.miretra.android.longwalksnetwork.model.NetworkResult
import com.miretra.android.lwcommonui.model.LocationFiltersResponse
import com.miretra.android.lwcore.model.UserStreakBadgeResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import io.reactivex.Observable
import org.koin.core.component.KoinComponent

/**
 * Repository over the remote user endpoints. Most calls follow one of three error styles. Some
 * take an onError callback and return null on failure. Some return NetworkResult, built from
 * ErrorUtils on failure. Some return Observable streams and leave errors to the subscriber.
 */
class UserRepo : KoinComponent {


    /**
     * The profile is typed Any and is handed to the client exactly as given, so the object the
     * caller passes is what gets serialized. Any Throwable raised inside runOnIo goes to onError
     * and the method returns null, so callers learn the cause only through the callback.
     */
    suspend fun updateUserProfile(
        profile: Any,
        onError: (Throwable) -> Unit
    ): UpdateUserResponseNewModel? {
        try {
            return runOnIo {
                NewNetworkManager.retrofit.updateUserProfile(profile)
            }
        } catch (e: Throwable) {
            onError(e)
            return null
        }
    }

    /**
     * The answer is deleted under the signed-in user's id, read from AppUtils.getUserId() when the
     * call runs; callers supply only the answer id.
     */
    suspend fun deleteAnswer(answerId: String, onError: (Throwable) -> Unit): BaseResponse? {
        try {
            return runOnIo {
                NewNetworkManager.retrofit.deleteAnswer(AppUtils.getUserId(), answerId)
            }
        } catch (e: Throwable) {
            onError(e)
            return null
        }

    }


    /**
     * Sends the sign-up request to getUserRegister. A thrown failure reaches onError and turns
     * into a null return.
     */
    suspend fun registerUser(
        request: SignUpRequest,
        onError: (Throwable) -> Unit
    ): UserRegisterModel? {
        try {
            return runOnIo {
                NewNetworkManager.retrofit.getUserRegister(request)
            }
        } catch (e: Throwable) {
            onError(e)
            return null
        }
    }

    /**
     * Takes the same SignUpRequest type as registerUser but sends it to registerGmailUser, which
     * answers with a GmailRegistrationResponse rather than a UserRegisterModel.
     */
    suspend fun registerGmailUser(
        request: SignUpRequest,
        onError: (Throwable) -> Unit
    ): GmailRegistrationResponse? {
        try {
            return runOnIo {
                NewNetworkManager.retrofit.registerGmailUser(request)
            }
        } catch (e: Throwable) {
            onError(e)
            return null
        }
    }


    /**
     * Unlike its neighbours, the runOnIo block calls executeGenerateOtp(request) instead of the
     * client directly. Whatever that helper throws still lands in onError with a null result.
     */
    suspend fun generateOtp(
        request: GenerateOtpRequest, onError: (Throwable) -> Unit
    ): GenerateOtpResponse? {

        try {
            return runOnIo {
                executeGenerateOtp(request)
            }

        } catch (e: Throwable) {
            onError(e)
            return null
        }

    }

    /**
     * Email sign-in returns the same SignInResultModel type as verifyOtp, so both login paths
     * produce one result shape.
     */
    suspend fun emailAuthentication(
        request: EmailAuthRequest, onError: (Throwable) -> Unit
    ): SignInResultModel? {
        try {
            return runOnIo {
                NewNetworkManager.retrofit.authEmail(request)
            }

        } catch (e: Throwable) {
            onError(e)
            return null
        }
    }

    /**
     * The return type is Unit? so outcomes stay distinguishable: Unit when the resend completes,
     * null after onError when it throws.
     */
    suspend fun resendOtp(request: ResendOtpRequest, onError: (Throwable) -> Unit): Unit? {
        try {
            return runOnIo {
                NewNetworkManager.retrofit.resendOtp(request)
            }
        } catch (e: Throwable) {
            onError(e)
            return null
        }
    }

    /**
     * Finishes OTP login with the same catch-everything pattern: the throwable goes to onError and
     * the caller gets null.
     */
    suspend fun verifyOtp(
        request: VerifyOtpRequest, onError: (Throwable) -> Unit
    ): SignInResultModel? {
        try {
            return runOnIo {
                NewNetworkManager.retrofit.verifyOtp(request)
            }
        } catch (e: Throwable) {
            onError(e)
            return null
        }
    }

    /**
     * Both logoutUser and onUserLogout take a SignOutRequest and return a SignOutResponse, but
     * they reach different client methods. When changing a sign-out flow, check which of the two
     * it calls.
     */
    suspend fun logoutUser(
        request: SignOutRequest,
        onError: (Throwable) -> Unit
    ): SignOutResponse? {
        try {
            return runOnIo {
                NewNetworkManager.retrofit.logoutUser(request)
            }
        } catch (e: Throwable) {
            onError(e)
            return null
        }
    }

    suspend fun getRelationShips(
        id: String,
        name: String,
        onError: (Throwable) -> Unit
    ): RelationShipModel? {
        try {
            return runOnIo {
                // The user id goes first, then the relationship type.
                NewNetworkManager.retrofit.getRelationships(id, name)
            }
        } catch (e: Throwable) {
            onError(e)
            return null
        }
    }


    /**
     * Counterpart of logoutUser that calls the client's onUserLogout; its error handling is
     * identical.
     */
    suspend fun onUserLogout(
        request: SignOutRequest,
        onError: (Throwable) -> Unit
    ): SignOutResponse? {
        try {
            return runOnIo {
                NewNetworkManager.retrofit.onUserLogout(request)
            }
        } catch (e: Throwable) {
            onError(e)
            return null
        }
    }


    /**
     * Deletion goes through the client's deleteAccount with the caller's request. A thrown failure
     * is reported through onError and yields null.
     */
    suspend fun deleteAccount(
        request: DeleteAccountRequest,
        onError: (Throwable) -> Unit
    ): DeleteAccountResponse? {
        try {
            return runOnIo {
                NewNetworkManager.retrofit.deleteAccount(request)
            }
        } catch (e: Throwable) {
            onError(e)
            return null
        }
    }

    /**
     * The id and the query are forwarded in that order and untouched, so an empty query reaches
     * the server as is.
     */
    suspend fun searchUsers(
        id: String,
        query: String,
        onError: (Throwable) -> Unit
    ): SearchUserResultDto? {
        try {

            return runOnIo {
                NewNetworkManager.retrofit.searchUsers(id, query)
            }
        }catch (e: Throwable) {
            onError(e)
            return null
        }
        }

    /**
     * Every call builds a new RetryTransformer and passes its retryTransformer to c. Nothing is
     * shared between calls. Errors reach the subscriber of the returned Observable, not this repository.
     */
    fun actionOnRelationShips(fdto: FriendRequestResponseDto): Observable<ActionOnRelationshipModel> {
        return NewNetworkManager.retrofit.actionOnRelationShips(fdto)
            .compose(RetryTransformer().retryTransformer())
    }

    /**
     * The value flag is passed as the client's apiCache argument and defaults to false. For
     * example, getConstants(onError = handler) sends apiCache = false.
     */
    suspend fun getConstants(
        value: Boolean = false,
        onError: (Throwable) -> Unit
    ): GetConstantsResponse? {
        try {
            return runOnIo {
                NewNetworkManager.retrofit.getConstants(apiCache = value)
            }
        } catch (e: Throwable) {
            onError(e)
            return null
        }

    }

    /**
     * Both ids default to null. state falls back to the signed-in user id from AppUtils and
     * receiverId to an empty string, so getUserDetail(onError = handler) sends the current user's
     * id with an empty receiver. Two remote config values are read at call time and sent along:
     * the profile emoji drawer visibility flag and the invite card's card_validity, which is null
     * when getProfileInviteCard() returns null.
     */
    suspend fun getUserDetail(
        state: String? = null,
        receiverId: String? = null,
        onError: (Throwable) -> Unit
    ): GetUserDetailResponse? {
        try {
            return runOnIo {
                NewNetworkManager.retrofit.getUserDetail(
                    state ?: AppUtils.getUserId(), receiverId ?: "",
                    RemoteConfigManager.isProfileEmojiDrawerVisible,
                    RemoteConfigManager.getProfileInviteCard()?.card_validity
                )
            }
        } catch (e: Throwable) {
            onError(e)
            return null
        }
    }

    /**
     * Takes no arguments. As with the other stream calls, failures reach the subscriber and never
     * this class.
     */
    fun getBucketsHeader(): Observable<BucketsHeaderResponse> {
        return NewNetworkManager.retrofit.getBucketHeader()
            .compose(RetryTransformer().retryTransformer())
    }

    /**
     * The user id is an explicit argument rather than read from AppUtils, so the caller decides
     * whose updates are requested. Failures follow the onError-then-null pattern.
     */
    suspend fun getNewUpdate(userId: String, onError: (Throwable) -> Unit): GetNewActivityModel? {
        try {
            return runOnIo {
                NewNetworkManager.retrofit.getNewUpdate(userId)
            }
        } catch (e: Throwable) {
            onError(e)
            return null
        }

    }

    /**
     * Sends the suggestion-closing request and returns the same ActionOnRelationshipModel stream
     * type as actionOnRelationShips.
     */
    fun closeFriendSuggestion(closeFriendSuggestion: CloseFriendSuggestion): Observable<ActionOnRelationshipModel> {
        return NewNetworkManager.retrofit.closeFriendSuggestion(closeFriendSuggestion)
            .compose(RetryTransformer().retryTransformer())
    }

    /**
     * The user id is forwarded unchanged, and the returned stream carries the
     * FriendSuggestionModel.
     */
    fun getFriendSuggestion(userId: String): Observable<FriendSuggestionModel> {
        return NewNetworkManager.retrofit.getFriendSuggestion(userId)
            .compose(RetryTransformer().retryTransformer())
    }

    /**
     * Null dates are converted with orEmpty() before sending. For example, getBucketFeed("b1")
     * sends bucketId "b1" with filterDate and currentDate both as empty strings.
     */
    fun getBucketFeed(
        bucketId: String,
        filterDate: String? = null,
        currentDate: String? = null
    ): Observable<PaginatedBucketFeedResponse> {
        return NewNetworkManager.retrofit.getBucketFeed(
            bucketId, filterDate.orEmpty(), currentDate.orEmpty()
        ).compose(RetryTransformer().retryTransformer())
    }

    /**
     * Adds a user through the client and shares ActionOnRelationshipModel as its stream type with
     * the other relationship calls.
     */
    fun addLongWalkUser(adto: AddLongwalkUserDto): Observable<ActionOnRelationshipModel> {
        return NewNetworkManager.retrofit.addLongWalkUser(adto)
            .compose(RetryTransformer().retryTransformer())
    }

    /**
     * Invites through inviteNonLongWalkUser. The result type is the same ActionOnRelationshipModel
     * as addLongWalkUser.
     */
    fun inviteNonLongWalkUser(idto: com.miretra.android.appdata.dto.requestDto.InviteNonLongwalkUserDto): Observable<ActionOnRelationshipModel> {
        return NewNetworkManager.retrofit.inviteNonLongWalkUser(idto)
            .compose(RetryTransformer().retryTransformer())
    }

    /**
     * Expression-bodied, but it composes the same retry transformer as the block-bodied stream
     * calls.
     */
    fun getUserContacts(userId: String): Observable<com.miretra.android.appdata.dto.response.ContactResult> =
        NewNetworkManager.retrofit.getUserContacts(userId).compose(RetryTransformer().retryTransformer())

    /**
     * This is the only Rx call in the class returned without a RetryTransformer. It is a Single
     * rather than an Observable, so it emits exactly one value or one error, and the subscriber
     * handles that error directly.
     */
    fun checkPhoneNumberExist(userId: String, phone: String): io.reactivex.Single<com.miretra.android.appdata.dto.response.CheckNumberExist> =
        NewNetworkManager.retrofit.checkPhoneNumberExist(userId, phone)

    /**
     * The list is wrapped in a one-entry map under the key "contacts" before sending, so the
     * client receives that map rather than the bare list.
     */
    fun getSyncContactList(contacts: List<com.miretra.android.appdata.dto.requestDto.SyncContactDetailDto>): Observable<com.miretra.android.appdata.dto.response.SyncContactModel> =
        NewNetworkManager.retrofit.getSyncContactList(mapOf("contacts" to contacts)).compose(RetryTransformer().retryTransformer())

    /**
     * loginId and pathId are forwarded in that order with no defaults filled in.
     */
    fun remindPathToFriend(loginId: String, pathId: String): Observable<com.miretra.android.appdata.dto.response.BaseResponse> {
        return NewNetworkManager.retrofit.remindPathToFriend(loginId, pathId)
            .compose(RetryTransformer().retryTransformer())
    }

    /**
     * The stream is typed Observable<Unit>, so subscribers get no payload beyond a Unit value or
     * an error.
     */
    fun actionOnPublicJournal(adto: HideJournalRequestModel): Observable<Unit> {
        return NewNetworkManager.retrofit.userActionOnPublicJournal(adto)
            .compose(RetryTransformer().retryTransformer())
    }

    /**
     * The date is sent as given, while a null state becomes an empty string through orEmpty().
     */
    fun getReceivedCompliment(
        date: String,
        state: String? = null
    ): Observable<ReceivedComplimentResponse> {
        return NewNetworkManager.retrofit.getReceivedCompliment(date, state.orEmpty())
            .compose(RetryTransformer().retryTransformer())
    }

    /**
     * Like actionOnPublicJournal, this returns Observable<Unit>, so only completion or failure is
     * meaningful to the subscriber.
     */
    fun remindJournalToFriend(remindJournalRequest: RemindJournalRequest): Observable<Unit> {
        return NewNetworkManager.retrofit.remindJournalToFriend(remindJournalRequest)
            .compose(RetryTransformer().retryTransformer())
    }

    /**
     * The client receives emojiName first and postId second, which is the reverse of this method's
     * parameter order. Keep that in mind when editing either signature.
     */
    suspend fun getEmojiDetail(
        postId: String,
        emojiName: String,
        onError: (Throwable) -> Unit
    ): EmojiListResponse? {

        try {
            return runOnIo {
                NewNetworkManager.retrofit.getEmojiDetail(emojiName, postId)
            }
        } catch (e: Throwable) {
            onError(e)
            return null
        }
    }

    /**
     * The client call runs directly in the caller's coroutine context, with no runOnIo or
     * dispatcher switch here. On a thrown Exception only the message is logged and null is
     * returned. Callers therefore see three outcomes: Success, a parsed error, or null.
     */
    suspend fun getUserStreakData(
    ): NetworkResult<UserStreakBadgeResponse>? {
        return try {
            val result = NewNetworkManager.retrofit.getUserStreakBadge()
            // isSuccessful already covers codes 200 to 299, so together the test accepts only 200
            // to 210. A 204 becomes Success, while a 226 falls through to ErrorUtils.parseError
            // with the raw Response.
            if (result.isSuccessful && result.code() in 200..210) {
                // The body is serialized back to JSON and parsed into UserStreakBadgeResponse.
                // This turns whatever type the client declared for the body into this model. A
                // null body becomes the JSON text null and parses back to null.
                val finalModel = Gson().toJson(result.body())
                val resultModel = Gson().fromJson(finalModel, UserStreakBadgeResponse::class.java)

                NetworkResult.Success(resultModel)
            } else {
                ErrorUtils.parseError(result)
            }
        } catch (e: Exception) {
            Log.d("api error", e.message ?: "")
            null
        }
    }

    /**
     * The click request goes through unchanged. A thrown failure reaches onError and the caller
     * gets null instead of an EmojiClickResponse.
     */
    suspend fun makeEmojiClickRequest(emojiClickRequest: EmojiClickRequest, onError: (Throwable) -> Unit): EmojiClickResponse? {
        try {
            return runOnIo {
                NewNetworkManager.retrofit.makeEmojiClickRequest(emojiClickRequest)
            }
        } catch (e: Throwable) {
            onError(e)
            return null
        }

    }


    /**
     * Despite its name, this sends an EmojiResetRequest to the client's resetEmojiRequest and
     * returns an EmojiListResponse.
     */
    suspend fun makeEmojiRequest(reactionRequest: EmojiResetRequest, onError: (Throwable) -> Unit): EmojiListResponse? {
        try {
            return runOnIo {
                NewNetworkManager.retrofit.resetEmojiRequest(reactionRequest)
            }
        } catch (e: Throwable) {
            onError(e)
            return null
        }

    }

    /**
     * Takes no input besides the callback and fetches the event keys through runOnIo.
     */
    suspend fun getEventKeys(onError: (Throwable) -> Unit): GetEventsKeysResponse? {

        try {
            return runOnIo {
                NewNetworkManager.retrofit.getEventKeys()
            }
        } catch (e: Throwable) {
            onError(e)
            return null
        }

    }


    /**
     * Only the date is sent. There is no null handling because the parameter is non-null.
     */
    fun getComplimentList(date: String): Observable<ComplimentFriendListMainResponse> {
        return NewNetworkManager.retrofit.getComplimentList(date)
            .compose(RetryTransformer().retryTransformer())
    }


    /**
     * A null filterDate is sent as an empty string through orEmpty(), while userId is forwarded as
     * given.
     */
    suspend fun getAllWeekPost(
        userId: String,
        filterDate: String? = null,
        onError: (Throwable) -> Unit
    ): WeeklySummaryResponse? {

        try {

            return runOnIo {
                NewNetworkManager.retrofit.getAllWeekPost(userId, filterDate.orEmpty())
            }
        } catch (e: Throwable) {
            onError(e)
            return null
        }
    }


    /**
     * All three arguments are nullable and forwarded unchanged, with no defaults filled in here,
     * so a null userId, videoSid or isMine reaches the client as null.
     */
    suspend fun getWeeklySummary(
        userId: String?,
        videoSid: String?,
        isMine: Boolean?,
        onError: (Throwable) -> Unit
    ): WeeklySummaryResponse? {

        try {
            return runOnIo {
                NewNetworkManager.retrofit.getWeeklySummary(userId, videoSid, isMine)
            }
        } catch (e: Throwable) {
            onError(e)
            return null
        }

    }


    /**
     * Fetches permissions for the given user id. A thrown failure reaches onError and the method
     * returns null.
     */
    suspend fun getUserPermissions(
        userId: String,
        onError: (Throwable) -> Unit
    ): UserPermissionResponse? {
        try {
            return runOnIo {
                NewNetworkManager.retrofit.getUserPermissions(userId)
            }
        } catch (e: Throwable) {
            onError(e)
            return null
        }

    }


    /**
     * Takes no request data. The popup response or null is the only result, with the cause
     * delivered through onError.
     */
    suspend fun getSummaryPopUp(
        onError: (Throwable) -> Unit
    ): SummaryPopUpResponse? {
        try {
            return runOnIo {
                NewNetworkManager.retrofit.getSummaryPopUp()
            }
        } catch (e: Throwable) {
            onError(e)
            return null
        }

    }


    /**
     * currentDate is forwarded as is, null included. This differs from getBucketFeed, which
     * converts a null date to an empty string.
     */
    fun getUserGuideData(currentDate: String? = null): Observable<UserGuideModel> {
        return NewNetworkManager.retrofit.getUserGuides(currentDate)
            .compose(RetryTransformer().retryTransformer())
    }

    /**
     * The client receives userId, type, fromDate (empty when null), the remote config invite
     * card's card_validity (null when there is no card), then validityDate unchanged. The config
     * value sits between the two caller-supplied dates, so mind the order when adding arguments.
     */
    fun getMyPathResponse(
        userId: String,
        type: String,
        fromDate: String?,
        validityDate: String? = null
    ): Observable<PaginatedFeedResponse> {
        return NewNetworkManager.retrofit.getMyPaths(
            userId,
            type,
            fromDate.orEmpty(),
            RemoteConfigManager.getProfileInviteCard()?.card_validity,validityDate
        ).compose(RetryTransformer().retryTransformer())
    }

    /**
     * Same 200 to 210 check and Gson round-trip as the other NetworkResult methods. On an
     * Exception, however, this one prints the stack trace and returns null instead of a parsed
     * exception.
     */
    suspend fun changeRelationShip(
        dto: FriendRequestResponseDto
    ) :  NetworkResult<ActionOnRelationshipModel>? {
         return try {
            val result = NewNetworkManager.retrofit.changeRelationWithOtherUser(dto)
            if (result.isSuccessful && result.code() in 200..210) {
                val finalModel = Gson().toJson(result.body())
                // The TypeToken gives Gson the target type. For this non-generic model it parses
                // the same as passing the class directly.
                val type = object : TypeToken<ActionOnRelationshipModel>() {}.type
                val resultModel = Gson().fromJson<ActionOnRelationshipModel>(finalModel, type)
                NetworkResult.Success(resultModel)
            } else {
                ErrorUtils.parseError(result)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }



    /**
     * Calls userDetails with currentDate, while fetchOtherUserDetails calls it with only the two
     * ids. Both parse into the same wrapper type.
     */
    suspend fun fetchUserDetails(
        currentUserId: String,
        userId: String,
        currentDate: String
    ): NetworkResult<BaseResponseDataGeneral<UserBriefModel>>? {
        return try {
            val result =
                NewNetworkManager.retrofit.userDetails(currentUserId, userId, currentDate)
            if (result.isSuccessful && result.code() in 200..210) {
                val finalModel = Gson().toJson(result.body())
                // The TypeToken is needed because BaseResponseDataGeneral is generic. Passing only
                // the raw class would lose UserBriefModel to erasure, and Gson would fill the
                // inner data with its default map objects.
                val type =
                    object : TypeToken<BaseResponseDataGeneral<UserBriefModel>>() {}.type
                val resultModel: BaseResponseDataGeneral<UserBriefModel> = Gson().fromJson(
                    finalModel, type
                )
                NetworkResult.Success(resultModel)
            } else {
                ErrorUtils.parseError(result)
            }
        } catch (e: Exception) {
            Log.d("api error", e.message ?: "")
            null
        }
    }


    /**
     * Sends only the two ids. On an Exception it logs at error level with the throwable attached,
     * so the full stack trace reaches logcat, and then returns null.
     */
    suspend fun fetchOtherUserDetails(
        currentUserId: String,
        userId: String
    ): NetworkResult<BaseResponseDataGeneral<UserBriefModel>>? {
        return try {
            val result = NewNetworkManager.retrofit.userDetails(currentUserId, userId)
            if (result.isSuccessful && result.code() in 200..210) {
                val finalModel = Gson().toJson(result.body())
                val type =
                    object : TypeToken<BaseResponseDataGeneral<UserBriefModel>>() {}.type
                val resultModel: BaseResponseDataGeneral<UserBriefModel> = Gson().fromJson(
                    finalModel, type
                )
                NetworkResult.Success(resultModel)
            } else {
                ErrorUtils.parseError(result)
            }
        } catch (e: Exception) {
            Log.e("fetchOtherUserDetails", "api error", e)
            null
        }
    }

    
    suspend fun fetchOtherUserPosts(
        currentDate: String,
        fromDate: String? = null,
        excludeIds: List<String> = emptyList(),
        state: Int = 0
    ): NetworkResult<OtherUserPostsResponse>? {
        // When profileTopPosts is null, visibility falls back to false and count to 10. For
        // example, a config with visibility true and count 5 sends true and 5.
        val topPostData: TopPostConfig? = RemoteConfigManager.profileTopPosts
        val isTopPostVisible = topPostData?.visibility ?: false
        val count = RemoteConfigManager.profileTopPosts?.count ?: 10
        return try {
            // result is lateinit because it is assigned inside the withContext block and read
            // after it. If the client call throws, control jumps to the catch before the read, so
            // the unassigned state is never observed.
            lateinit var result: Response<*>
            // This is the only NetworkResult method here that moves the client call to
            // Dispatchers.IO itself. The status check and the Gson parse that follow run back in
            // the caller's context.
            withContext(Dispatchers.IO) {
                // excludeIds is serialized with toJsonString, so even the empty default is sent as
                // serialized text rather than left out. AppUtils.isContentExposed() is read at
                // call time, and state defaults to 0.
                result = NewNetworkManager.retrofit.userPosts(currentDate, fromDate, isTopPostVisible,count, AppUtils.isContentExposed(), excludeIds.toJsonString(),state)
            }
            if (result.isSuccessful && result.code() in 200..210) {
                val finalModel = Gson().toJson(result.body())
                val resultModel: OtherUserPostsResponse = Gson().fromJson(
                    finalModel, OtherUserPostsResponse::class.java
                )
                NetworkResult.Success(resultModel)
            } else {
                ErrorUtils.parseError(result)
            }
        } catch (e: Exception) {
            Log.d("api error", e.message ?: "")
            null
        }
    }

    /**
     * Exceptions become ErrorUtils.parseException(e) instead of null, so the return type is
     * non-null and every call yields a NetworkResult.
     */
    suspend fun fetchFollowers(
        currentUserId: String,
    ): NetworkResult<FollowersListResponseDTO> {
        return try {
            val result = NewNetworkManager.retrofit.followerList(
                currentUserId,
            )
            if (result.isSuccessful && result.code() in 200..210) {
                val finalModel = Gson().toJson(result.body())
                val type =
                    object : TypeToken<FollowersListResponseDTO>() {}.type
                val resultModel: FollowersListResponseDTO = Gson().fromJson(
                    finalModel, type
                )
                NetworkResult.Success(resultModel)
            } else {
                ErrorUtils.parseError(result)
            }
        } catch (e: Exception) {
            Log.d("api error", e.message ?: "")
            ErrorUtils.parseException(e)
        }
    }

    /**
     * Sends both ids and reuses FollowersListResponseDTO and the non-null error handling of
     * fetchFollowers.
     */
    suspend fun fetchCommonFollowers(
        currentUserId: String,
        userId: String
    ): NetworkResult<FollowersListResponseDTO> {
        return try {
            val result = NewNetworkManager.retrofit.commonFollowerList(
                currentUserId, userId
            )
            if (result.isSuccessful && result.code() in 200..210) {
                val finalModel = Gson().toJson(result.body())
                val type =
                    object : TypeToken<FollowersListResponseDTO>() {}.type
                val resultModel: FollowersListResponseDTO = Gson().fromJson(
                    finalModel, type
                )
                NetworkResult.Success(resultModel)
            } else {
                ErrorUtils.parseError(result)
            }
        } catch (e: Exception) {
            Log.d("api error", e.message ?: "")
            ErrorUtils.parseException(e)
        }
    }

    /**
     * Mirrors fetchFollowers but calls followingsList and parses into FollowingListResponseDTO.
     */
    suspend fun fetchFollowings(
        currentUserId: String,
    ): NetworkResult<FollowingListResponseDTO> {
        return try {
            val result = NewNetworkManager.retrofit.followingsList(
                currentUserId,
            )
            if (result.isSuccessful && result.code() in 200..210) {
                val finalModel = Gson().toJson(result.body())
                val type =
                    object : TypeToken<FollowingListResponseDTO>() {}.type
                val resultModel: FollowingListResponseDTO = Gson().fromJson(
                    finalModel, type
                )
                NetworkResult.Success(resultModel)
            } else {
                ErrorUtils.parseError(result)
            }
        } catch (e: Exception) {
            Log.d("api error", e.message ?: "")
            ErrorUtils.parseException(e)
        }
    }

    /**
     * Declared as NetworkResult<Any> although the success payload is a FollowRequestResponse, so
     * callers have to cast the data to use it.
     */
    suspend fun getFollowRequested(
    ): NetworkResult<Any> {
        return try {
            val result = NewNetworkManager.retrofit.getFollowRequested()
            if (result.isSuccessful && result.code() in 200..210) {
                val finalModel = Gson().toJson(result.body())
                val type =
                    object : TypeToken<FollowRequestResponse>() {}.type
                val resultModel: FollowRequestResponse = Gson().fromJson(
                    finalModel, type
                )
                NetworkResult.Success(resultModel)
            } else {
                ErrorUtils.parseError(result)
            }
        } catch (e: Exception) {
            Log.d("api error", e.message ?: "")
            ErrorUtils.parseException(e)
        }
    }

    /**
     * The response body is ignored and success carries a bare Any() object. Only the difference
     * between Success and the parsed error tells the caller anything.
     */
    suspend fun giveAppRating(
        request: AppRatingRequest
    ): NetworkResult<Any> {
        return try {
            val result = NewNetworkManager.retrofit.giveAppRating(request)
            if (result.isSuccessful && result.code() in 200..210) {
                NetworkResult.Success(Any())
            } else {
                ErrorUtils.parseError(result)
            }
        } catch (e: Exception) {
            Log.d("api error", e.message ?: "")
            ErrorUtils.parseException(e)
        }
    }


    /**
     * The update_type string becomes the activityId of the UpdateActivityRequest, and success
     * carries the value true rather than the body.
     */
    suspend fun updateSeenStatus(
        update_type: String,
    ): NetworkResult<Any> {
        return try {
            val result = NewNetworkManager.retrofit.updateSeenStatus(
                UpdateActivityRequest(
                    activityId = update_type
                )
            )
            if (result.isSuccessful && result.code() in 200..210) {
                NetworkResult.Success(true)
            } else {
                ErrorUtils.parseError(result)
            }
        } catch (e: Exception) {
            Log.d("api error", e.message ?: "")
            ErrorUtils.parseException(e)
        }
    }

    /**
     * A null userId is sent as an empty string through orEmpty(). The body is parsed into
     * LocationFiltersResponse but exposed as NetworkResult<Any>.
     */
    suspend fun getLocationFilters(
        userId: String?
    ): NetworkResult<Any> {
        return try {
            val result = NewNetworkManager.retrofit.fetchLocationFilters(userId.orEmpty())
            if (result.isSuccessful && result.code() in 200..210) {
                val finalModel = Gson().toJson(result.body())
                val type = object : TypeToken<LocationFiltersResponse>() {}.type
                val resultModel = Gson().fromJson<LocationFiltersResponse>(finalModel, type)
                NetworkResult.Success(resultModel)
            } else {
                ErrorUtils.parseError(result)
            }
        } catch (e: Exception) {
            Log.d("api error", e.message ?: "")
            ErrorUtils.parseException(e)
        }
    }

    /**
     * Takes no input. On success the data is an InvitedNonUsersResponse behind the Any type
     * parameter, so callers cast it.
     */
    suspend fun getInvitedNlwUsers(
    ): NetworkResult<Any> {
        return try {
            val result = NewNetworkManager.retrofit.getInvitedNlwUsers()
            if (result.isSuccessful && result.code() in 200..210) {
                val finalModel = Gson().toJson(result.body())
                val type = object : TypeToken<InvitedNonUsersResponse>() {}.type
                val resultModel = Gson().fromJson<InvitedNonUsersResponse>(finalModel, type)
                NetworkResult.Success(resultModel)
            } else {
                ErrorUtils.parseError(result)
            }
        } catch (e: Exception) {
            Log.d("api error", e.message ?: "")
            ErrorUtils.parseException(e)
        }
    }


    /**
     * Same shape as getInvitedNlwUsers, with UserPopupDetailsResponse as the runtime payload type.
     */
    suspend fun getUserPopupDetails(
    ): NetworkResult<Any> {
        return try {
            val result = NewNetworkManager.retrofit.userPopupDetails()
            if (result.isSuccessful && result.code() in 200..210) {
                val finalModel = Gson().toJson(result.body())
                val type = object : TypeToken<UserPopupDetailsResponse>() {}.type
                val resultModel = Gson().fromJson<UserPopupDetailsResponse>(finalModel, type)
                NetworkResult.Success(resultModel)
            } else {
                ErrorUtils.parseError(result)
            }
        } catch (e: Exception) {
            Log.d("api error", e.message ?: "")
            ErrorUtils.parseException(e)
        }
    }

    /**
     * Unlike the NetworkResult methods around it, this uses the onError-then-null style and
     * returns the InvitedUsersResponse directly.
     */
    suspend fun getInvitedUsers(
        currentUserId: String,
        onError: (Throwable) -> Unit
    ): InvitedUsersResponse? {
        try {
            return runOnIo {
                NewNetworkManager.retrofit.getInvitedUsers(currentUserId)
            }
        } catch (e: Throwable) {
            onError(e)
            return null
        }
    }

    /**
     * The banner is parsed into InvitedUsersBannerResponse. Exceptions become parseException
     * results, so the return type is never null.
     */
    suspend fun getInvitedUsersBanner(
    ): NetworkResult<Any> {
        return try {
            val result = NewNetworkManager.retrofit.getInvitedBanner()
            if (result.isSuccessful && result.code() in 200..210) {
                val finalModel = Gson().toJson(result.body())
                val type = object : TypeToken<InvitedUsersBannerResponse>() {}.type
                val resultModel = Gson().fromJson<InvitedUsersBannerResponse>(finalModel, type)
                NetworkResult.Success(resultModel)
            } else {
                ErrorUtils.parseError(result)
            }
        } catch (e: Exception) {
            Log.d("api error", e.message ?: "")
            ErrorUtils.parseException(e)
        }
    }

    /**
     * Uses the Result2 style. Success wraps the client's value in Result2.Success inside runOnIo.
     * Any Exception is logged to Crashlytics (the message, or "api crash" when it has none) and to
     * logcat. ErrorHandlingBlock then builds the failure result, also run through runOnIo.
     */
    suspend fun getOnboardingConstant(): Result2<ObConstantResponse> {
        return try {

            runOnIo {
                Result2.Success(NewNetworkManager.retrofit.getOnboardingConstant())
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log(e.message ?: "api crash")
            Log.d("api error", e.message ?: "")
            runOnIo {
                ErrorHandlingBlock<ObConstantResponse>(e)
            }
        }
    }



    /**
     * Shares UpdateUserResponseNewModel with updateUserProfile but calls the client's updateUser
     * rather than updateUserProfile. Its request is typed Any in the same way.
     */
    suspend fun updateUserRequest(request: Any, onError: (Throwable) -> Unit): UpdateUserResponseNewModel? {
        try {

            return runOnIo {
                NewNetworkManager.retrofit.updateUser(request)
            }
        }catch (e: Throwable) {
            onError(e)
            return null
        }
    }

    /**
     * The activity is recorded under the signed-in user id from AppUtils, not one the caller
     * chooses. Failures follow the same Crashlytics, logcat and ErrorHandlingBlock path as
     * getOnboardingConstant.
     */
    suspend fun userLastActivity(dto: UserLastActivityUpdateDto): Result2<Unit> {
        return try {
            runOnIo {
                Result2.Success(NewNetworkManager.retrofit.userLastActivity(AppUtils.getUserId(), dto))
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log(e.message ?: "api crash")
            Log.d("api error", e.message ?: "")
            runOnIo {
                ErrorHandlingBlock<Unit>(e)
            }
        }
    }

    /**
     * Reports the referral through the client's referralJoined. A thrown failure reaches onError
     * and the method returns null.
     */
    suspend fun referralJoined(joined: ReferralsJoined, onError: (Throwable) -> Unit): BaseResponse? {
        try {
            return runOnIo {
                NewNetworkManager.retrofit.referralJoined(joined)
            }
        }catch (e: Throwable) {
            onError(e)
            return null
        }
    }

    /**
     * Two ids are sent: the signed-in user's id from AppUtils first, then userId.
     * finalizedUnitString may be null and is forwarded unchanged. On an Exception the method logs
     * and returns null.
     */
    suspend fun fetchSuggestedPeople(
        userId: String,
        finalizedUnitString: String? = null
    ): NetworkResult<DorbeDorListResponseDTO>? {
        return try {

            val result =
                NewNetworkManager.retrofit.dorbeDor(AppUtils.getUserId(), userId, finalizedUnitString)
            if (result.isSuccessful && result.code() in 200..210) {
                val resultModel = Gson().toJson(result.body())
                val model =
                    Gson().fromJson(
                        resultModel,
                        DorbeDorListResponseDTO::class.java
                    )
                NetworkResult.Success(model)
            } else {
                ErrorUtils.parseError(result)
            }
        } catch (e: Exception) {
            Log.d("api error", e.message ?: "")
            null
        }
    }

    /**
     * Parses into EmojiListResponse, the model getEmojiDetail returns, but wraps it in
     * NetworkResult. It returns null when an exception is thrown.
     */
    suspend fun getAllEmojiReactions(finalizedUnitString: String): NetworkResult<Any>? {
        return try {
            // Uses AppUtils.getUserId(); the caller supplies only the unit string.
            val result =
                NewNetworkManager.retrofit.getAllEmojiReactions(AppUtils.getUserId(), finalizedUnitString)
            if (result.isSuccessful && result.code() in 200..210) {
                val resultModel = Gson().toJson(result.body())
                val model =
                    Gson().fromJson(
                        resultModel,
                        EmojiListResponse::class.java
                    )
                NetworkResult.Success(model)
            } else {
                ErrorUtils.parseError(result)
            }
        } catch (e: Exception) {
            Log.d("api error", e.message ?: "")
            null
        }
    }

    /**
     * There is no try/catch here, so anything thrown by getService() or disableDm() propagates to
     * the caller. Only a completed HTTP response goes through the 200 to 210 check.
     */
    suspend fun disableDm(): NetworkResult<Any> {
        val result = ApiServiceProvider.getService().disableDm()
        return if (result.isSuccessful && result.code() in 200..210) {
            NetworkResult.Success(Any())
        } else {

            ErrorUtils.parseError(result)
        }
    }

    /**
     * Contacts are parsed into SearchUserResultDto, the model searchUsers returns.
     */
    suspend fun getContactList(): NetworkResult<Any> {
        return try {
            val result = NewNetworkManager.retrofit.getContactList()
            if (result.isSuccessful && result.code() in 200..210) {
                val finalModel = Gson().toJson(result.body())
                val type =
                    object : TypeToken<SearchUserResultDto>() {}.type
                val resultModel: SearchUserResultDto = Gson().fromJson(
                    finalModel, type
                )
                NetworkResult.Success(resultModel)
            } else {
                ErrorUtils.parseError(result)
            }
        } catch (e: Exception) {
            // Crashlytics gets a breadcrumb naming this method and then the exception itself
            // through recordException. No other method here records the throwable rather than only
            // its message.
            FirebaseCrashlytics.getInstance().log("from UserRepo.getContactList")
            FirebaseCrashlytics.getInstance().recordException(e)

            Log.d("api error", e.message ?: "")
            ErrorUtils.parseException(e)
        }
    }

    fun saveCard(
        saveCardRequest: UpdateSaveCardStatus
    ): Observable<BaseResponse> {

        // Like the other Observable calls, a fresh RetryTransformer is applied per request. Failures
        // surface only to the subscriber.
        return NewNetworkManager.retrofit.saveCardRequest(saveCardRequest)
            .compose(RetryTransformer().retryTransformer())
    }

    /**
     * A null filterDate is sent as an empty string. The stream carries the same
     * BaseResponseDataGeneral<UserBriefModel> wrapper that fetchUserDetails parses, but here
     * errors go to the subscriber.
     */
    fun getOtherUserBriefDetails(
        id: String, otherUserId: String, filterDate: String?
    ): Observable<BaseResponseDataGeneral<UserBriefModel>> {
        return NewNetworkManager.retrofit.getBriefUserInfo(id, otherUserId, filterDate.orEmpty()).compose(
            RetryTransformer().retryTransformer()
        )
    }

}
