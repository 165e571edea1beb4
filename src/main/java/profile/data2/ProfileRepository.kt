/*
 * Calls the profile API for daily and club posts and wraps each reply in Result2. Each fetch
 * returns Success only for a successful response with a code from 200 to 210 and a non-null body.
 * Anything else, or any thrown exception, becomes Error.
 */
package profile.data2

import com.miretra.android.flow.user.me.tabposts.network.models.ProfileDailyPosts

class ProfileRepository {

    /**
     * ApiServiceFactory is passed as the lazy initializer, so the API is built on the first fetch.
     */
    private val api by lazy(ApiServiceFactory)

    suspend fun fetchDailyPosts(
        email: String?,
        month: String?,
    ): Result2<ProfileDailyPosts?> {
        return try {
            val response = api.fetchDailyPosts(email, month)
            // A 204 reply with no body fails the body check. The Error then carries the error body
            // text, which may be null.
            if (response.isSuccessful && response.code() in 200..210 && response.body() != null)
                Result2.Success(data = response.body()!!)
            else
                Result2.Error(error = Throwable(response.errorBody()?.string()))
        } catch (e: Exception) {
            Result2.Error(error = e)
        }
    }

    suspend fun fetchClubPosts(
        email: String?,
        month: String?,
    ): Result2<ProfileDailyPosts?> {
        return try {
            val response = api.fetchClubPosts(email, month)
            if (response.isSuccessful && response.code() in 200..210 && response.body() != null)
                Result2.Success(data = response.body()!!)
            else
                Result2.Error(error = Throwable(response.errorBody()?.string()))
        } catch (e: Exception) {
            Result2.Error(error = e)
        }
    }

}
