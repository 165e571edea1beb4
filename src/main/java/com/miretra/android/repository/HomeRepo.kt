/*
 * Wraps the app's home-screen network and Firebase calls behind one class that keeps no state of
 * its own. Every request goes through the shared NewNetworkManager.retrofit client. Calls come in
 * three styles. RxJava Observables have a fresh RetryTransformer composed on. Suspend functions
 * run the call on the IO dispatcher via runOnIo, pass any failure to the caller's onError and
 * return null. The eligibility and custom-sharing calls return result wrappers instead. The
 * remaining members hand back LiveData produced by FirebaseSources and FirebaseSourcesNew.
 */
package com.miretra.android.repository

import analytics.ContentSource
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.binding.AppUtils
import app.binding.ErrorHandlingBlock
import app.binding.runOnIo
import app.dispatch.Result2
import app.dispatch.RetryTransformer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.DorbeDorModel
import com.miretra.android.appdata.dto.WelcomeInfo3_0
import com.miretra.android.appdata.dto.comments.PostCommentModel
import com.miretra.android.appdata.dto.request.SendCardRequest
import com.miretra.android.appdata.dto.request.UpdateSaveCardStatus
import com.miretra.android.appdata.dto.response.SampleAnswerModel
import com.miretra.android.appdata.dto.response.SampleJournalResponse
import com.miretra.android.appdata.dto.response.UbuntuUserResponse
import com.miretra.android.appdata.dto.response.UbuntuUserResponseJournal
import com.miretra.android.appdata.dto.response.base.ErrorUtils
import com.miretra.android.appdata.dto.response.daily.CustomShareListModel
import com.miretra.android.appdata.dto.response.daily.DeleteDailyPromptResponse
import com.miretra.android.data.firebase.FirebaseSources
import com.miretra.android.data.firebase.FirebaseSourcesNew
import com.miretra.android.data.model.comment.ReactionData
import com.miretra.android.data.model.comment.TemplateCategory
import com.miretra.android.flow.group.model.SharedGroupsResponse
import com.miretra.android.longwalksnetwork.model.BaseResponse
import com.miretra.android.longwalksnetwork.model.CheckDMFeatureEligibilityDto
import com.miretra.android.longwalksnetwork.model.NetworkResult
import com.miretra.android.lwcommonui.widgets.filter.FilterPostWidget
import com.miretra.android.lwcore.model.TorvoTorModel
import com.miretra.android.lwcore.model.PostJournalResponse
import binding.ShareConstants
import io.reactivex.Observable

class HomeRepo {


    /**
     * Catching Throwable also catches failures thrown inside runOnIo. onError runs before null is
     * returned, so callers can tell a reported failure from a normal response.
     */
    suspend fun getWelcomeInfo3_0(onError: (Throwable) -> Unit): WelcomeInfo3_0? = try {
        runOnIo {
            NewNetworkManager.retrofit.get3_0WelcomrInfo()
        }
    } catch (err: Throwable) {
        onError.invoke(err)
        null
    }

    /**
     * For JOURNAL the request carries the current user identifier and the date, with a null date
     * sent as an empty screen value. Every other ContentSource ignores the date and uses the
     * conversation endpoint, which takes only the id.
     */
    fun getSamplePath(
        type: ContentSource,
        sparkId: String,
        date: String? = null
    ): Observable<SampleJournalResponse> =
        if (type == ContentSource.JOURNAL)
            NewNetworkManager.retrofit.getSamplePath(userID = AppUtils.getUserIdentifier(), id = sparkId, screen = date.orEmpty())
                .compose(RetryTransformer().retryTransformer<SampleJournalResponse>())
        else
            NewNetworkManager.retrofit.getConversationSamplePath(id = sparkId)
                .compose(RetryTransformer().retryTransformer<SampleJournalResponse>())

    /**
     * The endpoint is chosen by ContentSource. JOURNAL reads sample answers, and any other source
     * reads conversation sample answers for the same id.
     */
    fun getSampleAnswers(
        id: String,
        type: ContentSource
    ): Observable<SampleAnswerModel> {

        return if (type == ContentSource.JOURNAL)
            NewNetworkManager.retrofit.getSampleAnswers(id = id)
                .compose(RetryTransformer().retryTransformer<SampleAnswerModel>())
        else
            NewNetworkManager.retrofit.getConversationSampleAnswers(id = id)
                .compose(RetryTransformer().retryTransformer<SampleAnswerModel>())

    }


    fun getUbuntuUsers(answerId: String): Observable<UbuntuUserResponse> =
        NewNetworkManager.retrofit.getUbuntuUsers(answerId = answerId)
            .compose(RetryTransformer().retryTransformer<UbuntuUserResponse>())

    /**
     * Each call builds its own RetryTransformer, so retry behaviour is not shared between
     * subscriptions.
     */
    fun sendCard(request: SendCardRequest): Observable<BaseResponse> =
        NewNetworkManager.retrofit.sendCard(request)
            .compose(RetryTransformer().retryTransformer<BaseResponse>())

    /**
     * The transformer's type argument is inferred here from the declared Observable type.
     */
    fun getSendCards(id: String): Observable<com.miretra.android.appdata.dto.response.mycards.SendCardNewResponse> =
        NewNetworkManager.retrofit.getSendCards(id)
            .compose(RetryTransformer().retryTransformer())

    /**
     * A null filterUserId is sent as an empty string, so the endpoint always receives a value.
     */
    fun getCustomShareList(
        answerId: String,
        filterUserId: String? = null
    ): Observable<CustomShareListModel> =
        NewNetworkManager.retrofit.getCustomShareList(answerId, filterUserId.orEmpty())
            .compose(RetryTransformer().retryTransformer<CustomShareListModel>())

    fun getSharedGroupList(
        answerId: String,
        filterUserId: String? = null
    ): Observable<SharedGroupsResponse> =
        NewNetworkManager.retrofit.getSharedGroupList(answerId, filterUserId.orEmpty())
            .compose(RetryTransformer().retryTransformer<SharedGroupsResponse>())

    /**
     * The TorvoTorModel is posted as the request body, and the Observable emits the server's
     * PostJournalResponse.
     */
    fun postDailyJournal(post: TorvoTorModel): Observable<PostJournalResponse> =
        NewNetworkManager.retrofit.postJournal(post)
            .compose(RetryTransformer().retryTransformer<PostJournalResponse>())


    /**
     * answerId is sent under the endpoint's feedId parameter, alongside the date.
     */
    fun getUbuntuUsersJournal(answerId: String, date: String): Observable<UbuntuUserResponseJournal> =
        NewNetworkManager.retrofit.getUbuntuUsersJournal(date = date, feedId = answerId)
            .compose(RetryTransformer().retryTransformer<UbuntuUserResponseJournal>())

    fun getUbuntuUsersConversation(answerId: String): Observable<UbuntuUserResponseJournal> =
        NewNetworkManager.retrofit.getUbuntuUsersConversation(answerId = answerId)
            .compose(RetryTransformer().retryTransformer<UbuntuUserResponseJournal>())

    /**
     * With no placeInfo, all four location parameters are sent as null and only the user
     * identifier and cursor are meaningful. The cursor is passed through unchanged, null included.
     */
    suspend fun getFollowSuggestions(
        cursor: String?,
        placeInfo: FilterPostWidget.FilterOption.PlaceInfo? = null,
        onError: (Throwable) -> Unit
    ): DorbeDorModel? = try {
        runOnIo {
            NewNetworkManager.retrofit.getFollowSuggestions(
                userId =
                AppUtils.getUserIdentifier(),
                cityName = placeInfo?.cityName,
                countryShortName = placeInfo?.countryShortName, countryFullName = placeInfo?.countryFullName,
                type = placeInfo?.type, cursor = cursor
            )
        }
    } catch (err: Throwable) {
        onError.invoke(err)
        null
    }

    /**
     * No return type is declared, so it is the Retrofit call's result made nullable by the catch
     * branch.
     */
    suspend fun updateInviteViaProfileLink(onError: (Throwable) -> Unit) =
        try {
            runOnIo { NewNetworkManager.retrofit.updateInviteViaProfileLink() }
        } catch (err: Throwable) {
            onError.invoke(err)
            null
        }

    /**
     * The userId is passed explicitly here rather than read from AppUtils, unlike the
     * follow-suggestion and journal sample calls.
     */
    suspend fun getDeleteAnswer(
        userId: String,
        answerId: String,
        onError: (Throwable) -> Unit
    ): DeleteDailyPromptResponse? = try {
        runOnIo {
            NewNetworkManager.retrofit.getDeleteAnswer(
                userId,
                answerId
            )
        }
    } catch (err: Throwable) {
        onError.invoke(err)
        null
    }

    /**
     * Only Exception is caught here, not every Throwable as in the suspend calls above. Before the
     * error is converted into the returned Result2 by ErrorHandlingBlock on the IO dispatcher, its
     * message is logged to Crashlytics, falling back to "api crash" when the message is null.
     */
    suspend fun checkDMFeatureEligibility(returnToken: Boolean): Result2<CheckDMFeatureEligibilityDto> =
        try {
            runOnIo { Result2.Success(NewNetworkManager.retrofit.checkDMFeatureEligibility(returnToken)) }
        } catch (error: Exception) {
            FirebaseCrashlytics.getInstance().log(error.message ?: "api crash")
            Log.d("api error", error.message ?: "")
            runOnIo {
                ErrorHandlingBlock(error)
            }
        }
    suspend fun fetchCustomSharingList(id: String, type: String?): NetworkResult<Any?>? {
        return try {
            // A null type is sent as an empty string, and the raw Response is kept so its status
            // code can be inspected.
            var response = NewNetworkManager.retrofit.fetchCustomSharingList(id, type.orEmpty())
            try {
                // A successful response is parsed as a custom share list or as shared groups, depending on the type
                if (response.isSuccessful && response.code() in 200..210) {
                    // The body is serialized back to JSON and re-read into a concrete model.
                    // Example: a 200 with the custom share type yields CustomShareListModel, and a
                    // 200 with any other type yields SharedGroupsResponse. isSuccessful covers 200
                    // to 299, but only 200 to 210 reach this branch.
                    if (type == ShareConstants.customShareType()) {
                        return (NetworkResult.Success(
                            Gson().fromJson(
                                Gson().toJson(response.body()),
                                CustomShareListModel::class.java
                            )
                        )) as NetworkResult<Any>
                    } else {
                        return (NetworkResult.Success(
                            Gson().fromJson(
                                Gson().toJson(response.body()),
                                SharedGroupsResponse::class.java
                            )
                        )) as NetworkResult<Any>
                    }
                } else {
                    // Unsuccessful responses, and successful ones with a code from 211 to 299, are
                    // turned into an error result by ErrorUtils.
                    return ErrorUtils.parseError(response)
                }
            } catch (ex: Exception) {
                // A parsing failure is only logged and then falls through to the null return, so
                // callers cannot tell it apart from a failed request.
                Log.d("api error", ex.message ?: "")
            }
            null
        } catch (ex: Exception) {
            // A request that throws before a response exists also yields null rather than an error
            // result.
            Log.d("api error", ex.message ?: "")
            null
        }
    }
    fun saveCard(saveCardRequest: UpdateSaveCardStatus): Observable<BaseResponse> =
        NewNetworkManager.retrofit.saveCardRequest(request = saveCardRequest)
            .compose(RetryTransformer().retryTransformer<BaseResponse>())


    /**
     * Because this is a getter, every read creates a new FirebaseSources and a new LiveData.
     * Observers should keep the instance they got instead of reading the property again.
     */
    val reactionTemplate: MutableLiveData<ArrayList<ReactionData>> get() = FirebaseSources().getCommentTemplate()
    /**
     * Like reactionTemplate, each read calls FirebaseSourcesNew again and returns a new LiveData.
     */
    val templateCategories: MutableLiveData<ArrayList<TemplateCategory>> get() = FirebaseSourcesNew.getCategoryAndTemplates()


    /**
     * isAnswer defaults to true and is forwarded unchanged with the url and ids.
     */
    fun updateImagePath(
        url: String,
        answerId: String,
        reactionId: String,
        isAnswer: Boolean = true
    ): LiveData<Boolean> =
        FirebaseSourcesNew.updateImagePath(
            url,
            answerId,
            reactionId,
            isAnswer
        )

    /**
     * The model is forwarded to updateUbuntuByData under that function's own parameter name, and
     * its LiveData is returned as is.
     */
    fun toggleUbuntuComment(ubuntudata: PostCommentModel): LiveData<PostCommentModel?> {
        return FirebaseSourcesNew.updateUbuntuByData(ubantudata = ubuntudata)
    }
}
