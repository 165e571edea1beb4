package app.api

import com.miretra.android.lwcore.model.TaggableUserListResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Endpoints of the core module: the people a journal post can tag.
 */
interface CoreNetworkApi {

    @GET("api/v3/user/taggableUsers")
    suspend fun getTaggableUserList(@Query("search") searchQuery: String): TaggableUserListResponse
}
