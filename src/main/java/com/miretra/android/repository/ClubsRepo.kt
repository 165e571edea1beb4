/*
 * Wraps the club calls of the service object returned by NewNetworkManager.getRetrofit() in
 * suspend functions that callers await from coroutines. Each method uses one of three error
 * styles. Most catch any Throwable, pass it to an onError callback and return null. Others check
 * the HTTP status, convert the body with Gson into a NetworkResult and return null when an
 * Exception is thrown. The day-wise feed and the report-options call instead turn an Exception
 * into a failure result. Feed-returning methods pass every raw item through a new
 * ClubResponseMapper to get ClubFeed models, and the class keeps no state, so calls need no
 * particular order.
 */
package com.miretra.android.repository

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.request.ClubEmojiClickRequest
import com.miretra.android.appdata.dto.response.base.ErrorUtils
import com.miretra.android.appdata.dto.response.clubs.ClubInfoListResponse
import com.miretra.android.appdata.dto.response.clubs.ClubInvitationDetailsResponse
import com.miretra.android.appdata.dto.response.clubs.OtherUserPostsResponse
import com.miretra.android.appdata.dto.response.clubs.joined.ClubInviteLinkResponse
import com.miretra.android.appdata.dto.response.clubs.joined.ClubJoinedResponse
import com.miretra.android.appdata.dto.response.clubs.joined.JalnoRaResponse
import com.miretra.android.appdata.dto.response.clubs.joined.JoinedClubDetailsResponse
import com.miretra.android.appdata.dto.response.clubs.notjoined.ClubDetailsResponse
import com.miretra.android.appdata.dto.response.clubs.notjoined.ClubResponseMapper
import com.miretra.android.appdata.dto.response.clubs.report.ReportOptionsResponse
import com.miretra.android.appdata.dto.response.daily.MomentsListModel
import com.miretra.android.appdata.dto.response.emoji.EmojiListResponse
import com.miretra.android.club.data.model.ClubFeed
import com.miretra.android.club.data.model.JoinedClubDayWiseFeedResponse
import com.miretra.android.flow.clubs.model.CategoryClubModel
import com.miretra.android.flow.clubs.model.CategoryClubNewDto
import com.miretra.android.flow.clubs.model.ClubInfoHeader
import com.miretra.android.flow.clubs.model.ClubMembers
import com.miretra.android.flow.clubs.model.ClubObWelcomeData
import com.miretra.android.flow.clubs.model.ClubsModel
import com.miretra.android.flow.clubs.model.HideJalnoRaRequest
import com.miretra.android.flow.clubs.model.JoinLeftClubRequest
import com.miretra.android.flow.clubs.model.MyClubFeedResponse
import com.miretra.android.flow.clubs.ui.dialogs.report.SendReportRequest
import com.miretra.android.longwalksnetwork.model.BaseResponse
import com.miretra.android.longwalksnetwork.model.NetworkResult
import com.miretra.android.lwcore.model.PostJournalResponse
import com.miretra.android.lwcore.model.ShareJalnoRaRequest
import com.miretra.android.lwcore.model.UpdateJalnoRaRequest
import kotlinx.coroutines.coroutineScope
import app.dispatch.Result2 as Result

/**
 * Stateless, so one instance can be shared or a new one made per call without changing results.
 */
class ClubsRepo {

    /**
     * Shared callback pattern: coroutineScope runs the call in a child scope, and anything thrown
     * inside, such as a network or parsing failure, comes out here. It goes to onError first, and
     * then the method returns null.
     */
    suspend fun clubInfo(clubId: String, onError: (Throwable) -> Unit): ClubInfoHeader? = try {
        coroutineScope { NewNetworkManager.getRetrofit().clubInfo(clubId) }
    } catch (e: Throwable) {
        onError(e)
        null
    }

    suspend fun clubMembers(clubId: String, userId: String, onError: (Throwable) -> Unit): ClubMembers? = try {
        coroutineScope { NewNetworkManager.getRetrofit().clubMembers(clubId, userId) }
    } catch (e: Throwable) {
        onError(e)
        null
    }

    suspend fun deleteJalnoRa(postId: String, onError: (Throwable) -> Unit): JalnoRaResponse? = try {
        coroutineScope { NewNetworkManager.getRetrofit().deleteJalnoRa(postId) }
    } catch (e: Throwable) {
        onError(e)
        null
    }

    /**
     * Uses the status-checking style instead of a callback: a thrown Exception is only logged and
     * gives null, while a non-success status gives the result of ErrorUtils.parseError.
     */
    suspend fun fetchClubMoments(
        clubId: String,
    ): NetworkResult<MomentsListModel>? {
        try {
            val response = NewNetworkManager.getRetrofit().clubMoments(clubId)
            // Both checks must pass: 204 is accepted, but 299 is successful by Retrofit's rule yet
            // lies outside 200..210, so it falls through to parseError.
            if (response.isSuccessful && response.code() in 200..210) {
                // Serialising the body to JSON and reading it back converts whatever type the
                // service declares into MomentsListModel. With a null body, Gson writes "null" and
                // reads back null, so the result is a Success holding null.
                val gson = Gson()
                val data = gson.fromJson(
                    gson.toJson(response.body()),
                    MomentsListModel::class.java
                )
                return NetworkResult.Success(data)
            }
            return ErrorUtils.parseError(response)
        } catch (e: Exception) {
            Log.d("api error", e.message ?: "")
            return null
        }
    }

    suspend fun getCategoryClubs(clubId: String, onError: (Throwable) -> Unit): CategoryClubNewDto? = try {
        coroutineScope { NewNetworkManager.getRetrofit().getCategoryClubs(clubId) }
    } catch (e: Throwable) {
        onError(e)
        null
    }

    suspend fun getCategoryClubsBottomSheet(clubId: String, onError: (Throwable) -> Unit): CategoryClubModel? = try {
        coroutineScope { NewNetworkManager.getRetrofit().getCategoryClubsBottomSheet(clubId) }
    } catch (e: Throwable) {
        onError(e)
        null
    }

    /**
     * userId may be null and is passed through as is; type is forwarded to clubDetails unchanged.
     */
    suspend fun getClubDetails(
        clubId: String,
        userId: Int?,
        type: Int,
        onError: (Throwable) -> Unit
    ): ClubDetailsResponse? {
        val response = try {
            coroutineScope { NewNetworkManager.getRetrofit().clubDetails(clubId, userId, type) }
        } catch (e: Throwable) {
            onError(e)
            null
        }
        // Only a non-null response is rebuilt. After a caught failure the null from the catch
        // block simply flows out.
        return response?.let {
            // Every details item is converted by a new ClubResponseMapper, and the mapped list is
            // cast to ArrayList<ClubFeed> for the ClubDetailsResponse constructor.
            ClubDetailsResponse(it.details.map { feed ->
                ClubResponseMapper().getMappedModel(feed)
            } as ArrayList<ClubFeed>)
        }
    }

    suspend fun getClubEmojiDetail(clubId: String, onError: (Throwable) -> Unit): EmojiListResponse? = try {
        coroutineScope { NewNetworkManager.getRetrofit().getClubEmojiDetail(clubId) }
    } catch (e: Throwable) {
        onError(e)
        null
    }

    suspend fun getClubHeaders(headerType: Int, visibilityType: Int, onError: (Throwable) -> Unit): ClubsModel? =
        try {
            coroutineScope { NewNetworkManager.getRetrofit().getClubHeaders(headerType, visibilityType) }
        } catch (e: Throwable) {
            onError(e)
            null
        }

    suspend fun getClubInvitationLink(
        clubId: String,
        onError: (Throwable) -> Unit
    ): ClubInvitationDetailsResponse? = try {
        coroutineScope { NewNetworkManager.getRetrofit().invitationClubDetails(clubId) }
    } catch (e: Throwable) {
        onError(e)
        null
    }

    /**
     * Same status check and Gson round trip as fetchClubMoments, producing ClubInviteLinkResponse.
     * Null means an Exception was thrown, not that the server refused.
     */
    suspend fun getClubInviteLink(clubId: String): NetworkResult<ClubInviteLinkResponse>? {
        try {
            val response = NewNetworkManager.getRetrofit().getClubInviteLink(clubId)
            if (response.isSuccessful && response.code() in 200..210) {
                val gson = Gson()
                val data = gson.fromJson(
                    gson.toJson(response.body()),
                    ClubInviteLinkResponse::class.java
                )
                return NetworkResult.Success(data)
            }
            return ErrorUtils.parseError(response)
        } catch (e: Exception) {
            Log.d("api error", e.message ?: "")
            return null
        }
    }

    suspend fun getClubObWelcomeDetails(clubId: String, onError: (Throwable) -> Unit): ClubObWelcomeData? = try {
        coroutineScope { NewNetworkManager.getRetrofit().getClubObWelcomeData(clubId) }
    } catch (e: Throwable) {
        onError(e)
        null
    }

    suspend fun getClubPostsForOtherUser(
        userId: String,
        clubId: String,
        onError: (Throwable) -> Unit
    ): OtherUserPostsResponse? = try {
        coroutineScope { NewNetworkManager.getRetrofit().getClubPostsForOtherUser(userId, clubId) }
    } catch (e: Throwable) {
        onError(e)
        null
    }

    /**
     * Unlike the other status-checking methods, this one never returns null. A thrown Exception is
     * logged and then converted by ErrorUtils.parseException, so callers always get a
     * NetworkResult.
     */
    suspend fun getClubReportOptions(): NetworkResult<Any> {
        return try {
            val response = NewNetworkManager.getRetrofit().clubReportOptions()
            if (response.isSuccessful && response.code() in 200..210) {
                val gson = Gson()
                val data = gson.fromJson(
                    gson.toJson(response.body()),
                    ReportOptionsResponse::class.java
                )
                NetworkResult.Success(data)
            } else {
                ErrorUtils.parseError(response)
            }
        } catch (e: Exception) {
            Log.d("api error", e.message ?: "")
            ErrorUtils.parseException(e)
        }
    }

    /**
     * page is forwarded unchanged, so paging rules belong to the service.
     */
    suspend fun getDiscoveryClubs(page: Int, onError: (Throwable) -> Unit): ClubsModel? = try {
        coroutineScope { NewNetworkManager.getRetrofit().getDiscoveryClubs(page) }
    } catch (e: Throwable) {
        onError(e)
        null
    }

    /**
     * Returns a Result rather than a nullable value, so callers branch on data instead of checking
     * for null.
     */
    suspend fun getJoinedClubDayWiseFeed(
        clubId: String,
        date: String,
        day: String,
        cursor: String?,
        filter: Int?
    ): Result<JoinedClubDayWiseFeedResponse> {

        // Only Exception is caught here, and a failure becomes a Result.Failure instead of an
        // onError callback.
        return try {
            // A null cursor is sent as an empty string. The arguments go day, date, clubId, which
            // is not this method's parameter order, so keep them aligned when editing either
            // signature.
            fetchJoinedClubDayWiseFeed(day, date, clubId, cursor.orEmpty(), filter)
        } catch (e: Exception) {
            // Failures are reported to Crashlytics as both a log line and a recorded exception,
            // and to logcat, before parseJoinedClubDayWiseFeedError builds the returned value.
            FirebaseCrashlytics.getInstance().log(e.message ?: "api crash")
            FirebaseCrashlytics.getInstance().recordException(e)
            Log.d("api error", e.message ?: "")
            parseJoinedClubDayWiseFeedError(e)
        }.let {
            // Only a result carrying data is remapped. Any result whose data is null, including
            // the failure built above, is returned unchanged.
            if (it.data != null) {
                // The rebuilt response keeps cursor, filter and totalFeedsCount from the fetched
                // data and replaces only the feed list with mapped models. A null feed list stays
                // null through the safe calls.
                Result.Success(
                    JoinedClubDayWiseFeedResponse(
                        it.data?.cursor, it.data?.feeds?.map { feed ->
                            // Feeds without a type are mapped as "undefined"
                            if (feed.type.isNullOrEmpty()) {
                                // The raw feed object is changed in place, so any other holder of
                                // that item also sees "undefined".
                                feed.type = "undefined"
                            }

                            ClubResponseMapper().getMappedModel(feed)
                        } as ArrayList<ClubFeed>?, it.data?.filter, it.data?.totalFeedsCount
                    )
                )
            } else {
                it
            }
        }
    }

    /**
     * userId defaults to null and is sent as an empty string, so omitting it and passing "" reach
     * the service the same way.
     */
    suspend fun getJoinedClubDetails(
        clubId: String, userId: String? = null, onError: (Throwable) -> Unit
    ): JoinedClubDetailsResponse? {
        // The timing log below measures only successful calls. For example, a start of 1000 ms and
        // an end of 1350 ms logs 350, and a failed call logs no end time.
        val startTime = System.currentTimeMillis()
        Log.d("ClubRepo", "getJoinedClubDetails called startTime : $startTime")
        val apiResponse = try {
            coroutineScope { NewNetworkManager.getRetrofit().getjoinedDetails(clubId, userId.orEmpty()) }
        } catch (e: Throwable) {
            onError(e)
            null
        }
        return apiResponse?.let { response ->
            val feeds = response.feeds?.map { feed ->
                // Feeds without a type are mapped as "undefined"
                if (feed.type.isNullOrEmpty()) {
                    feed.type = "undefined"
                }

                // A new mapper is created for every feed, so the mapper carries no state from one
                // item to the next.
                ClubResponseMapper().getMappedModel(feed)
            } as ArrayList<ClubFeed>?
            Log.d(
                "ClubRepo",
                "getJoinedClubDetails ended TotalTimeTaken : ${System.currentTimeMillis() - startTime}"
            )
            // Only the cursor and the mapped feeds are carried into the result; nothing else from
            // the response is copied.
            JoinedClubDetailsResponse(
                response.cursor, feeds
            )
        }
    }

    suspend fun getMyClubFeed(clubId: String, userId: String, onError: (Throwable) -> Unit): MyClubFeedResponse? = try {
        coroutineScope { NewNetworkManager.getRetrofit().getMyClubFeed(clubId, userId) }
    } catch (e: Throwable) {
        onError(e)
        null
    }

    suspend fun getReportOptions(onError: (Throwable) -> Unit): ReportOptionsResponse? = try {
        coroutineScope { NewNetworkManager.getRetrofit().reportOptions() }
    } catch (e: Throwable) {
        onError(e)
        null
    }

    suspend fun getUserAssociatedClubs(clubId: String, onError: (Throwable) -> Unit): ClubInfoListResponse? = try {
        coroutineScope { NewNetworkManager.getRetrofit().getUserAssociatedClubs(clubId) }
    } catch (e: Throwable) {
        onError(e)
        null
    }

    suspend fun getUserAssociatedClubsMetaData(clubId: String, onError: (Throwable) -> Unit): ClubsModel? = try {
        coroutineScope { NewNetworkManager.getRetrofit().getClubMetaData(clubId) }
    } catch (e: Throwable) {
        onError(e)
        null
    }

    /**
     * The postId is wrapped in a HideJalnoRaRequest body. The response is checked like
     * fetchClubMoments, and a thrown Exception gives null.
     */
    suspend fun hidePost(postId: String): NetworkResult<BaseResponse>? {
        try {
            val response = NewNetworkManager.getRetrofit().hideJalnoRa(
                HideJalnoRaRequest(postId)
            )
            if (response.isSuccessful && response.code() in 200..210) {
                val gson = Gson()
                // The Gson round trip turns the declared body type into BaseResponse, the same as
                // the other status-checking methods.
                val data = gson.fromJson(gson.toJson(response.body()), BaseResponse::class.java)
                return NetworkResult.Success(data)
            }
            return ErrorUtils.parseError(response)
        } catch (e: Exception) {
            Log.d("api error", e.message ?: "")
            return null
        }
    }

    /**
     * The request object is sent unchanged, and any Throwable goes to onError with a null return.
     */
    suspend fun joinClub(form: JoinLeftClubRequest, onError: (Throwable) -> Unit): ClubJoinedResponse? = try {
        coroutineScope { NewNetworkManager.getRetrofit().joinClub(form) }
    } catch (e: Throwable) {
        onError(e)
        null
    }

    suspend fun leftClub(clubId: String, onError: (Throwable) -> Unit): BaseResponse? = try {
        coroutineScope { NewNetworkManager.getRetrofit().leftClub(clubId) }
    } catch (e: Throwable) {
        onError(e)
        null
    }

    /**
     * Like resetClubEmojiRequest below, this returns the plain BaseResponse, so callers learn
     * about failure only from onError and null.
     */
    suspend fun makeClubEmojiClickRequest(
        form: ClubEmojiClickRequest, onError: (Throwable) -> Unit
    ): BaseResponse? = try {
        coroutineScope { NewNetworkManager.getRetrofit().makeClubEmojiClickRequest(form) }
    } catch (e: Throwable) {
        onError(e)
        null
    }

    suspend fun resetClubEmojiRequest(clubId: String, onError: (Throwable) -> Unit): BaseResponse? = try {
        coroutineScope { NewNetworkManager.getRetrofit().resetClubEmojiRequest(clubId) }
    } catch (e: Throwable) {
        onError(e)
        null
    }

    /**
     * Same flow as hidePost: in range status gives a Success with BaseResponse, another status
     * gives parseError's result, and a thrown Exception gives null after logging.
     */
    suspend fun sendReport(request: SendReportRequest): NetworkResult<BaseResponse>? {
        try {
            val response = NewNetworkManager.getRetrofit().sendReport(request)
            if (response.isSuccessful && response.code() in 200..210) {
                val gson = Gson()
                val data = gson.fromJson(
                    gson.toJson(response.body()), BaseResponse::class.java
                )
                return NetworkResult.Success(data)
            }
            return ErrorUtils.parseError(response)
        } catch (e: Exception) {
            Log.d("api error", e.message ?: "")
            return null
        }
    }

    /**
     * Shares the callback pattern, and both this and updateJalnoRa return PostJournalResponse for
     * their different requests.
     */
    suspend fun shareJalnoRa(request: ShareJalnoRaRequest, onError: (Throwable) -> Unit): PostJournalResponse? = try {
        coroutineScope { NewNetworkManager.getRetrofit().shareJalnoRa(request) }
    } catch (e: Throwable) {
        onError(e)
        null
    }

    suspend fun updateJalnoRa(request: UpdateJalnoRaRequest, onError: (Throwable) -> Unit): PostJournalResponse? = try {
        // The service method called here is editJalnoRa, the request body is passed through
        // unchanged, and any Throwable goes to onError with a null return.
        coroutineScope { NewNetworkManager.getRetrofit().editJalnoRa(request) }
    } catch (e: Throwable) {
        onError(e)
        null
    }
}
