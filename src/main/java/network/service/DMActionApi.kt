/*
 * Declares the Retrofit endpoints the direct-message screens call, each a suspend function that
 * must run inside a coroutine. The calls declared with a plain body type hand back the parsed body
 * and throw an HttpException on a non-2xx status. The calls returning Response<Any> hand back the
 * raw response instead, so the caller must check isSuccessful and parse the untyped body itself.
 */
package network.service

import com.miretra.android.longwalksdm.data.dto.DMActionResponseDTO
import com.miretra.android.longwalksdm.data.dto.DeclinedRequestsResponse
import com.miretra.android.longwalksdm.data.dto.RecentConvRequest
import com.miretra.android.longwalksdm.data.dto.RecentConvResponse
import com.miretra.android.longwalksdm.data.dto.ReportUserRequest
import com.miretra.android.longwalksdm.data.dto.ReportUserResponse
import com.miretra.android.longwalksdm.data.dto.UpdateDmStateRequest
import com.miretra.android.longwalksdm.data.dto.UpdateDmStateResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Direct-message actions: report, block/follow from a chat, request state and seen marks.
 */
interface DMActionApi {

    @GET("api/v1/report/userOptions")
    suspend fun reportReasons(): Response<Any>

    @POST("api/v1/report/user")
    suspend fun reportUser(@Body request: ReportUserRequest): ReportUserResponse

    @POST("api/v3/dm/recentConversations")
    suspend fun recentConversations(@Body request: RecentConvRequest): RecentConvResponse

    @PATCH("api/v3/dm/state")
    suspend fun updateDmState(@Body request: UpdateDmStateRequest): UpdateDmStateResponse

    @GET("api/v3/dm/declinedRequests")
    suspend fun declinedRequests(): DeclinedRequestsResponse

    /**
     * dmId here and otherUserId below travel as query parameters rather than a body; the call
     * returns nothing, so a thrown error is its only sign of failure.
     */
    @PATCH("api/v3/dm/request/seen")
    suspend fun seenDm(@Query("dmId") dmId: String)

    @PATCH("api/v3/dm/seen")
    suspend fun markDmSeen(@Query("otherUserId") otherUserId: String)

    @POST("api/v3/user/saveRelationships")
    suspend fun saveRelationships(@Body dto: DMActionResponseDTO): Response<Any>

    @POST("api/v3/dm/disable")
    suspend fun disableDm(): Response<Any>
}
