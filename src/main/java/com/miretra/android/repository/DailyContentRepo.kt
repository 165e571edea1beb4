/*
 * Fetches the daily, explore, journal, post detail, spotlight, weekly header and campaign data
 * from the Retrofit service that NewNetworkManager provides, and sends user actions on cards and
 * answers back to it. Suspend methods move the call onto runOnIo, either through the two
 * excuteNetworkCall helpers or through their own try blocks. Methods returning Observable apply
 * AppSchedulers instead and leave subscribing and error handling to the caller. Feed and spotlight
 * responses carry an untyped mdata, which the parse helpers fill according to the item's type
 * string, keeping an mdata that is already set or converting the raw data with Gson.
 */
package com.miretra.android.repository

import android.util.Log
import app.binding.AppUtils
import app.binding.logMessage
import app.binding.runOnIo
import app.remoteconfig2.RemoteConfigManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.CampaignDetailResponseDTO
import com.miretra.android.appdata.dto.request.InfoCardActionRequest
import com.miretra.android.appdata.dto.requestDto.UbuntuRequestDTO
import com.miretra.android.appdata.dto.response.ActionOnUserActivityOnPublicSpark
import com.miretra.android.appdata.dto.response.CtaCard
import com.miretra.android.appdata.dto.response.MomentCoachMarkModel
import com.miretra.android.appdata.dto.response.PostDetailResponse
import com.miretra.android.appdata.dto.response.base.ErrorUtils
import com.miretra.android.appdata.dto.response.conversation.PlainTextModel
import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy
import com.miretra.android.appdata.dto.response.daily.DailyFeedResponse
import com.miretra.android.appdata.dto.response.daily.DailyInfoCardModel
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.appdata.dto.response.daily.HowItWorksCardModel
import com.miretra.android.appdata.dto.response.daily.MomentsListModel
import com.miretra.android.appdata.dto.response.daily.PromoCardModel
import com.miretra.android.appdata.dto.response.daily.SpotLightHIWResponse
import com.miretra.android.appdata.dto.response.daily.SpotlightCardModel
import com.miretra.android.appdata.dto.response.previousWeek.WeeklyHeader
import com.miretra.android.appdata.dto.response.remind.ToBeRemindedFriends
import com.miretra.android.appdata.dto.response.user.TitleModel
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.model.cards.InviteFriendCardModel
import com.miretra.android.data.model.conversations.JoinPopupModel
import com.miretra.android.data.model.home.ActiveConversationHomeModel
import com.miretra.android.data.model.home.ConversationData
import com.miretra.android.flow.conversations.model.WelcomeCardResponse
import com.miretra.android.longwalksnetwork.model.NetworkResult
import com.miretra.android.lwcommonui.widgets.filter.FilterPostWidget
import com.miretra.android.appdata.dto.response.daily.BlankQuoteModel
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.lwcore.model.FeedData
import com.miretra.android.lwcore.model.SampleResponse
import app.dispatch.AppSchedulers
import io.reactivex.Observable

/**
 * It holds no state; every call asks NewNetworkManager for its Retrofit instance at the moment of the
 * call. Methods in this class report results in two ways. Those taking onError call it and then return
 * null on any Throwable. Those returning NetworkResult give Success, the parsed error, or null
 * when an exception was thrown.
 */
class DailyContentRepo {

    /**
     * A null placeInfo sends all four place fields empty. The recommendation card position is
     * read from remote config on each call, so it can change between pages.
     */
    suspend fun getExploreFeed(
        date: String?,
        cursor: String?,
        visiblePostCount: Long?,
        showSelfPostOnTop: Int?,
        flow: String?,
        isContentExpose: Int?,
        discoverCarousalPosition: Int?,
        exploreAmbassadorCardPosition: Int?,
        placeInfo: FilterPostWidget.FilterOption.PlaceInfo?,
        onError: (e: Throwable) -> Unit
    ): DailyFeedResponse? {
        // Null date and cursor become empty strings, but visiblePostCount, flow and the other
        // numeric flags are passed through as null.
        return excuteNetworkCall(onError) {
            // Everything inside this block, including the remote config read, runs inside the try,
            // so any exception it throws reaches onError and the method returns null.
            NewNetworkManager.getRetrofit().getExploreFeed(
                date.orEmpty(),
                cursor.orEmpty(),
                visiblePostCount,
                showSelfPostOnTop,
                flow,
                isContentExpose,
                discoverCarousalPosition,
                exploreAmbassadorCardPosition,
                placeInfo?.cityName ?: "",
                placeInfo?.countryShortName ?: "",
                placeInfo?.countryFullName ?: "",
                placeInfo?.type ?: "",
                RemoteConfigManager.getRecommendationCardPosition().exploreCardPosition
            )
        }
    }

    /**
     * This overload has no onError, so any exception reaches the caller; the overload that takes
     * onError catches it and returns null.
     */
    suspend fun getMomentsList(): MomentsListModel = excuteNetworkCall { NewNetworkManager.getRetrofit().getMomentsList() }
    suspend fun getPostDetailResponse(
        userId: String?,
        answerId: String?,
        activityId: String?,
        fromGroups: Boolean?, isContentExpose: Int?,
        onError: (e: Throwable) -> Unit
    ): PostDetailResponse? = excuteNetworkCall(onError) {
        // Null ids are sent as empty strings, while fromGroups and isContentExpose stay nullable.
        NewNetworkManager.getRetrofit()
            .getPostDetail(userId.orEmpty(), answerId.orEmpty(), activityId.orEmpty(), fromGroups, isContentExpose)
    }

    /**
     * This overload throws on failure and leaves mdata untouched; the overload that takes onError
     * also parses mdata by type.
     */
    suspend fun getSpotlightAndHIW(sessionNumber: Int): SpotLightHIWResponse =
        excuteNetworkCall { NewNetworkManager.getRetrofit().getSpotlightAndHIW(sessionNumber) }

    /**
     * The user id is read from AppUtils on every call, and a null weekId is passed on as null.
     */
    suspend fun getWeeklyHeader(weekId: String?): WeeklyHeader = excuteNetworkCall {
        NewNetworkManager.getRetrofit()
            .getWeeklyHeader(AppUtils.getUserId(), weekId)
    }


    /**
     * Follows the same pattern as excuteNetworkCall with onError: any Throwable is passed to
     * onError and the result is null.
     */
    suspend fun getDayJournal(date: String?=null, onError: (e: Throwable) -> Unit): FeedData? =
        try {
            runOnIo { NewNetworkManager.getRetrofit().getDayJournal(date) }
        } catch (e: Throwable) {
            onError(e)
            null
        }

    /**
     * This call is not wrapped in runOnIo, unlike the onError methods, so it runs in the caller's
     * coroutine context.
     */
    suspend fun getJournalPostDetails(postId:String,clubId:String,userId:String,isMine: Boolean?=null,limit:Int?=null): NetworkResult<Any>? {
        var networkError: NetworkResult<Any>? = null
        try {
            val response = NewNetworkManager.getRetrofit().getJournalPostDetails(postId,clubId,userId,isMine,limit)
            // Success needs both a successful response and a code from 200 to 210, so a 2xx such
            // as 226 takes the error branch.
            if (response.isSuccessful && response.code() in 200..210) {
                // The body is serialized back to JSON and read as PostDetailResponse, whatever its
                // declared type is; a null body becomes "null", and Gson turns that into Success
                // with null data.
                val data = Gson().fromJson(Gson().toJson(response.body()), PostDetailResponse::class.java)
                return NetworkResult.Success(data = data)
            } else {
                // ErrorUtils.parseError builds the NetworkResult that is returned for a
                // non-success response.
                networkError = ErrorUtils.parseError(response)
            }
        } catch (exception: Exception) {
            // failures are reported as a null result
        }
        // A null result here means an exception was thrown; an error response returns its parsed
        // result instead.
        return networkError
    }

    suspend fun getJournalDetailByDate(date:String): NetworkResult<Any>? {
        var networkError: NetworkResult<Any>? = null
        try {
            val result = NewNetworkManager.getRetrofit().getJournalDetailByDate(date)
            if (result.isSuccessful && result.code() in 200..210) {
                // The same JSON round trip as for post details, but into FeedData.
                val data = Gson().fromJson(Gson().toJson(result.body()),FeedData::class.java)

                return NetworkResult.Success(data=data)
            } else {
                networkError = ErrorUtils.parseError(result)
            }
        } catch (exception: Exception) {
            // The exception is only logged, and the method then returns null.
            Log.d("api error", exception.message ?: "")

        }
        return networkError
    }

    /**
     * Threading comes from AppSchedulers().applySchedulers(); the caller subscribes and handles
     * errors.
     */
    fun getRemindFriendList(id: String): Observable<ToBeRemindedFriends> =
        NewNetworkManager.getRetrofit().getToBeRemindedUsers(id)
            .compose(AppSchedulers().applySchedulers())

    /**
     * Same request as the throwing getMomentsList, but a failure is passed to onError and gives
     * null.
     */
    suspend fun getMomentsList(onError: (e: Throwable) -> Unit): MomentsListModel? =
        try {
            runOnIo { NewNetworkManager.getRetrofit().getMomentsList() }
        } catch (e: Throwable) {
            onError(e)
            null
        }

    /**
     * onSuccess is called only after a response has arrived and every item's mdata has been set.
     * onError is called on any request Throwable, and the result is then null.
     */
    suspend fun getDailyFeedResponseNew(
        feedType: String,
        cursor: String,
        date: String,
        pageSize: Int? = null,
        onSuccess: () -> Unit,
        onError: (e: Throwable) -> Unit
    ): DailyFeedResponse? {
        val response = try {
            runOnIo {
                // disableValidation is always "false" and weeklySummaryDailyTab is always null.
                // Without an obChecklist, obVisibility is null and obSignedUpPost is an empty
                // string.
                NewNetworkManager.getRetrofit().getDailyFeedResponseNew(
                    day = feedType,
                    date = date,
                    cursor = cursor,
                    disableValidation = "false",
                    obVisibility = RemoteConfigManager.obChecklist?.visibility,
                    obSignedUpPost = RemoteConfigManager.obChecklist?.signed_up_post ?: "",
                    weeklySummaryDailyTab = null,
                    recommendationCardPosition = RemoteConfigManager.getRecommendationCardPosition().dailyCardPosition
                )
            }
        } catch (e: Throwable) {
            onError(e)
            null
        }
        return response?.let { feedResponse ->
            // each item's mdata is parsed in place; the rebuilt response is not returned
            DailyFeedResponse(
                feedResponse.date,
                ArrayList(
                    feedResponse.feeds.map {
                        // Types not listed here keep whatever mdata they had. For example, a
                        // "blanks_quote" item with null mdata has its data parsed into
                        // FilledContentModel<BlankGeneralModel>.
                        when (it.type) {
                            "promoCard" -> {
                                it.mdata = it.parseFeedMdata<PromoCardModel>()
                            }

                            "previousWeeks" -> {
                                it.mdata = it.parseFeedMdata<TitleModel>()
                            }

                            "welcomeCard" -> {
                                it.mdata = it.parseFeedMdata<WelcomeCardResponse>()
                            }

                            "moment" -> {
                                it.mdata = it.parseFeedMdata<PlainTextModel>()
                            }

                            "featuredConversation" -> {
                                it.mdata = it.parseFeedMdata<ConversationData>()
                            }

                            "activeConversation" -> {
                                it.mdata = it.parseFeedMdata<ActiveConversationHomeModel>()
                            }

                            "inviteFriends" -> {
                                it.mdata = it.parseFeedMdata<InviteFriendCardModel>()
                            }

                            "plainText" -> {
                                it.mdata = it.parseFeedMdata<PlainTextModel>()
                            }

                            "sample_blanks_general", "sample_question_word", "sample_image_general", "sample_blanks_list", "sample_blanks_quote" -> {
                                // All five sample_ types share one model,
                                // SampleResponse<BlankGeneralModel>.
                                it.mdata = it.parseFeedMdata<SampleResponse<BlankGeneralModel>>()
                            }

                            "blanks_list", "image_general", "blanks_quote", "blanks_general" -> {
                                it.mdata =
                                    it.parseFeedMdata<FilledContentModel<BlankGeneralModel>>()
                            }

                            "display_blanks_quote", "create_blanks_list", "create_image_general", "create_question_general", "create_blanks_general" -> {
                                // display_blanks_quote uses BlankGeneralModel, while
                                // create_blanks_quote below uses BlankQuoteModel.
                                it.mdata =
                                    it.parseFeedMdata<CreateWithAnsweredBy<BlankGeneralModel>>()
                            }

                            "create_blanks_quote" -> {
                                it.mdata =
                                    it.parseFeedMdata<CreateWithAnsweredBy<BlankQuoteModel>>()
                            }

                            "momentCoachMark" -> {
                                it.mdata = it.parseFeedMdata<MomentCoachMarkModel>()
                            }

                            "updateApp" -> {
                                it.mdata = it.parseFeedMdata<CtaCard>()
                            }

                            "dailyInfoCard" -> {
                                it.mdata = it.parseFeedMdata<DailyInfoCardModel>()
                            }

                            else -> Unit
                        }
                        // Each item itself is returned, so the items in feedResponse.feeds are
                        // changed in place, and the new ArrayList holds those same objects.
                        it
                    }
                ),
                date
            )
            // If parsing fails, the RuntimeException is thrown before this line, outside the try,
            // so it reaches the caller rather than onError.
            onSuccess()
            // The original response is returned, and its feed items now carry parsed mdata.
            feedResponse
        }
    }

    /**
     * The reified T lets TypeToken keep generic arguments such as
     * FilledContentModel<BlankGeneralModel>. The cast of an existing mdata checks only the erased
     * class, so an mdata of another class fails and is wrapped in the RuntimeException below.
     */
    private inline fun <reified T> FeedData.parseFeedMdata(): T {
        try {
            return if (mdata != null) mdata as T else Gson().fromJson<T>(data, object : TypeToken<T>() {}.type)
        } catch (e: Exception) {
            repeat(5) {
            }
            // The message carries the item's type string and data["id"] so the item that failed
            // can be traced.
            throw RuntimeException(
                "Parsing failed!! Type of data = ${this.type}, and answerIdOrNull = ${data["id"]}", e
            )
        }
    }

    /**
     * The default launchCount is read from AppPrefs on each call. Unlike the feed method, this
     * response object itself is filled in through apply and returned.
     */
    suspend fun getSpotlightAndHIW(launchCount: Int = AppPrefs.getAppLaunchCount(), onError: (e: Throwable) -> Unit): SpotLightHIWResponse? {
        val response = try {
            runOnIo { NewNetworkManager.getRetrofit().getSpotlightAndHIW(launchCount) }
        } catch (e: Throwable) {
            onError(e)
            null
        }
        return response?.apply {
            // Any other type string leaves mdata as it is.
            when (type) {
                "howItWorksCard" -> {
                    mdata = parseSpotlightMdata<HowItWorksCardModel>()
                }

                "spotlightCard" -> {
                    mdata = parseSpotlightMdata<SpotlightCardModel>()
                }
            }
        }
    }

    /**
     * Works the same way as parseFeedMdata but for SpotLightHIWResponse, and logs "Parsing failed"
     * five times before it throws.
     */
    private inline fun <reified T> SpotLightHIWResponse.parseSpotlightMdata(): T {
        try {
            return if (mdata != null) mdata as T else Gson().fromJson<T>(data, object : TypeToken<T>() {}.type)
        } catch (e: Exception) {
            repeat(5) {
                logMessage("Parsing failed")
            }
            throw RuntimeException(
                "Parsing failed!! Type of data = ${this.type}, and answerIdOrNull = ${data["id"]}", e
            )
        }
    }

    /**
     * Sends the info card action through the service's actionOnDailyChallenge; the caller
     * subscribes to run it.
     */
    fun actionOnDailyInfoCard(infoCardActionRequest: InfoCardActionRequest): Observable<Unit> =
        NewNetworkManager.getRetrofit().actionOnDailyChallenge(infoCardActionRequest)
            .compose(AppSchedulers().applySchedulers())

    /**
     * Threading comes from AppSchedulers; errors reach the subscriber.
     */
    fun getJoinConversationData(): Observable<JoinPopupModel> = NewNetworkManager.getRetrofit().getJoinConversationData()
        .compose(AppSchedulers().applySchedulers())

    /**
     * The UbuntuRequestDTO is sent as it is, and the result arrives as an
     * ActionOnUserActivityOnPublicSpark.
     */
    fun actionOnAnswers(adto: UbuntuRequestDTO): Observable<ActionOnUserActivityOnPublicSpark> =
        NewNetworkManager.getRetrofit().userActionOnAnswers(adto)
            .compose(AppSchedulers().applySchedulers())

    /**
     * Follows the onError pattern: any Throwable is passed to onError and gives null.
     */
    suspend fun getJalnoRaDetailData(clubId: String,postId: String?,onError: (e: Throwable) -> Unit): PostDetailResponse? =
        try {
            runOnIo { NewNetworkManager.getRetrofit().getJalnoRaDetailData(clubId,postId) }
        } catch (e: Throwable) {
            onError(e)
            null
        }

    /**
     * Follows the same pattern as getJournalPostDetails: an exception is silently turned into a
     * null result, and a non-success response gives the parsed error.
     */
    suspend fun getJalnoRaDetails(clubId: String,postId: String): NetworkResult<Any>? {
        var networkError: NetworkResult<Any>? = null

        try {
            // The service method is called by its own name, getJalnoRaDetais.
            val response = NewNetworkManager.getRetrofit().getJalnoRaDetais(clubId,postId)
            if (response.isSuccessful && response.code() in 200..210) {
                val data = Gson().fromJson(Gson().toJson(response.body()), PostDetailResponse::class.java)
                return NetworkResult.Success(data = data)
            } else {
                networkError = ErrorUtils.parseError(response)
            }
        } catch (exception: Exception) {
            // failures are reported as a null result
        }
        return networkError
    }

    /**
     * Gives Unit on success and null on failure, so callers can check for non-null to see whether
     * the banner was closed.
     */
    suspend fun closeCampaignBanner(onError: (e: Throwable) -> Unit): Unit? =
        try {
            runOnIo { NewNetworkManager.getRetrofit().closeCampaignBanner() }
        } catch (e: Throwable) {
            onError(e)
            null
        }

    /**
     * The result is typed as CampaignDetailResponseDTO. An exception is logged and gives null.
     */
    suspend fun getCampaignBannerDetails(campaignId: String,bannerType:String) : NetworkResult<CampaignDetailResponseDTO>?{
        var networkError: NetworkResult<CampaignDetailResponseDTO>? = null
        try {
            val result = NewNetworkManager.getRetrofit().getCampaignBannerDetails(campaignId,bannerType)
            if (result.isSuccessful && result.code() in 200..210) {
                val data = Gson().fromJson(Gson().toJson(result.body()),CampaignDetailResponseDTO::class.java)
                return NetworkResult.Success(data = data)
            } else {
                networkError = ErrorUtils.parseError(result)
            }
        } catch (exception: Exception) {
            Log.d("api error", exception.message ?: "")
        }
        return networkError
    }

    /**
     * Sends the same request as the throwing getWeeklyHeader, but a failure goes to onError and
     * gives null.
     */
    suspend fun getWeeklyHeader(weekId: String? = null, onError: (e: Throwable) -> Unit): WeeklyHeader? =
        try {
            runOnIo { NewNetworkManager.getRetrofit().getWeeklyHeader(AppUtils.getUserId(), weekId) }
        } catch (e: Throwable) {
            onError(e)
            null
        }

    /**
     * Runs the call off the main thread. With onError, a failure is handed to it and gives null.
     */
    private suspend fun <T> excuteNetworkCall(call: suspend () -> T): T = runOnIo { call() }

    /**
     * Because it catches Throwable, a coroutine cancellation also goes to onError and gives null
     * instead of propagating.
     */
    private suspend fun <T> excuteNetworkCall(onError: (e: Throwable) -> Unit, call: suspend () -> T): T? =
        try {
            runOnIo { call() }
        } catch (e: Throwable) {
            onError(e)
            null
        }
}
