/*
 * Retrofit turns each method into an HTTP call on the base URL of the Retrofit instance that
 * creates this interface. The suspend methods return the parsed body and throw on failure, so they
 * must run in a coroutine. The Observable methods return RxJava streams that start the request
 * only when subscribed.
 */
package app.api

import app.photos.model.Photos
import com.miretra.android.lwcore.model.PostGroupAnswerModel
import com.miretra.android.lwcore.model.PostGroupPromptModel
import com.miretra.android.lwcore.model.PostJournalResponse
import com.miretra.android.lwcore.model.ShareJalnoRaRequest
import com.miretra.android.lwcore.model.TaggableUserListResponse
import com.miretra.android.lwcore.model.TorvoTorModel
import com.miretra.android.lwcore.model.UpdateJalnoRaRequest
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Endpoints of the core module: the people a journal post can tag, posting journal and club
 * answers, and the photo search of the photo picker.
 */
interface CoreNetworkApi {

    /**
     * Retrofit URL-encodes the search text into the "search" query parameter.
     */
    @GET("api/v3/user/taggableUsers")
    suspend fun getTaggableUserList(@Query("search") searchQuery: String): TaggableUserListResponse

    @POST("api/v1/journal")
    suspend fun postDailyJournal(@Body request: TorvoTorModel): PostJournalResponse

    @POST("api/v1/clubs/post")
    suspend fun shareJalnoRa(@Body request: ShareJalnoRaRequest): PostJournalResponse

    /**
     * Uses the same path as shareJalnoRa but with PATCH, so the server tells an edit from a new
     * post by the method.
     */
    @PATCH("api/v1/clubs/post")
    suspend fun editJalnoRa(@Body request: UpdateJalnoRaRequest): PostJournalResponse

    /**
     * A leading slash makes Retrofit resolve this path from the host root, dropping any path part
     * of the base URL, unlike the relative paths above.
     */
    @POST("/api/v1/group/prompts/answer")
    fun postGroupPrompt(@Body request: TorvoTorModel): Observable<PostGroupPromptModel>

    @POST("/api/v1/conversation/answer")
    fun postAnswerGroup(@Body request: PostGroupAnswerModel): Observable<PostJournalResponse>

    /**
     * A null orderBy leaves that query parameter out, and photosOnly is sent as "true" or "false".
     */
    @GET("api/v1/photos/search")
    fun searchPhotos(
        @Query("q") query: String,
        @Query("orderBy") orderBy: String?,
        @Query("photosOnly") photosOnly: Boolean
    ): Observable<Photos>
}
