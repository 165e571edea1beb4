/*
 * Loads a user's daily posts from ProfileRepository as a cold flow that places a single outcome
 * between Loading(true) and Loading(false). emitPosts sorts the payload: a lone emptyCard feed
 * gives EmptyDailyPostsUsecaseResult, and any other non-empty list gives DailyPostsUsecaseResult.
 */
package app.profileposts

import com.miretra.android.flow.user.me.tabposts.network.models.ProfileDailyPosts
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import profile.data2.ProfileRepository
import profile.data2.Result2

class DailyPostsUseCase(private val profileRepository: ProfileRepository) {

    data class DailyPostsUsecaseResult<out T>(val data: T) : PostsResult<T>()
    data class EmptyDailyPostsUsecaseResult<out T>(val data: T) : PostsResult<T>()

    companion object

    private suspend fun emitPosts(
        flow: FlowCollector<PostsResult<ProfileDailyPosts>>,
        posts: ProfileDailyPosts
    ) {
        val feeds = posts.feeds

        // Null feeds become an Error carrying That's All, not a data result.
        if (feeds == null) {
            flow.emit(PostsResult.Error(Throwable("That's All")))
            return
        }

        when {
            feeds.size == 1 -> {
                // A lone "emptyCard" feed marks an empty result
                if (feeds[0].type == "emptyCard") {
                    flow.emit(EmptyDailyPostsUsecaseResult(posts))
                } else {
                    flow.emit(DailyPostsUsecaseResult(posts))
                }
            }
            // Zero feeds fall through both branches and emit nothing.
            feeds.size > 1 -> flow.emit(DailyPostsUsecaseResult(posts))
        }
    }


    suspend fun fetchDailyPosts(userId: String, tabType: String): Flow<PostsResult<ProfileDailyPosts>> = flow {
        emit(PostsResult.Loading(true))

        when (val result = profileRepository.fetchDailyPosts(userId, tabType)) {
            is Result2.Success -> {
                // A successful response with null data emits nothing, so collectors see only the
                // two loading states.
                result.data?.let { emitPosts(this, it) }
            }
            is Result2.Error -> {
                emit(PostsResult.Error(result.error))
            }
        }

        emit(PostsResult.Loading(false))
    }
}
