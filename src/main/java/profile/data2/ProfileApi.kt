package profile.data2

import com.miretra.android.flow.user.me.tabposts.network.models.ProfileDailyPosts
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The profile's posts tabs: daily posts (WebService userPosts) and club posts
 * (getClubPostsForOtherUser), each one page from a cursor.
 */
interface ProfileApi {

    @GET("api/v3/user/posts")
    suspend fun fetchDailyPosts(
        @Query("userId") userId: String?,
        @Query("cursor") cursor: String?
    ): Response<ProfileDailyPosts>

    @GET("api/v1/user/posts")
    suspend fun fetchClubPosts(
        @Query("userId") userId: String?,
        @Query("cursor") cursor: String?
    ): Response<ProfileDailyPosts>
}
