/*
 * Fetches the signed-in user's CometChat friends, either as a plain list or filtered by a search
 * keyword, and returns each page as a Result2. Each suspend method keeps a UsersRequest in a field
 * and calls fetchNext on it. It then stays suspended until a listener resumes it with Success or
 * with a Failure carrying a user-facing message. Because the requests are kept between calls, a
 * call that reuses a stored request asks it for its next page instead of building a fresh one.
 */
package app.chat.repository

import android.util.Log
import app.chat.domain.ChatFeatureRepository
import app.dispatch.Result2
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.core.UsersRequest
import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.models.User
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class ChatRepositoryImpl : ChatFeatureRepository {

    /**
     * Kept across calls on this instance, so a reused request continues from where its previous
     * fetchNext left off.
     */
    private var usersRequest: UsersRequest? = null
    private var searchRequest: UsersRequest? = null

    override suspend fun searchFriends(keyword: String, forceRefresh: Boolean): Result2<List<User>> =
        suspendCancellableCoroutine { cont ->
            if (searchRequest == null || !forceRefresh) {
                // A new request, and so a fresh first page, is built when none exists yet or when
                // forceRefresh is false. Only forceRefresh true with an existing request reuses
                // the stored one, for example a second search call passing true.
                searchRequest =
                    UsersRequest.UsersRequestBuilder()
                        .setSearchKeyword(keyword)
                        .friendsOnly(true)
                        .setLimit(30)
                        .build()
            }
            // fetchNext returns at once. The coroutine stays suspended until SearchListener
            // resumes it from the SDK callback.
            searchRequest?.fetchNext(SearchListener(cont))
        }

    override suspend fun getFriends(forceRefresh: Boolean): Result2<List<User>> =
        // Wrap CometChat's callback in a coroutine.
        suspendCancellableCoroutine { cont ->
            if (usersRequest == null || !forceRefresh) {
                usersRequest =
                    UsersRequest.UsersRequestBuilder()
                        .setLimit(20)
                        .friendsOnly(true) // only pull friend connections
                        .build()
            }
            usersRequest?.fetchNext(FriendsListener(cont))
        }

    private class FriendsListener(
        private val continuation: CancellableContinuation<Result2<List<User>>>
    ) : CometChat.CallbackListener<List<User>>() {
        override fun onSuccess(users: List<User>) {
            Log.e("ChatRepositoryImpl", "onfetchSuccess: " + users.size)
            continuation.resume(Result2.Success(users))
        }

        override fun onError(e: CometChatException) {
            Log.e("ChatRepositoryImpl", "onError: " + e.message)
            // Only ERROR_INTERNET_UNAVAILABLE gets a connection hint. Every other code becomes the
            // same generic retry message, so callers cannot tell those failures apart.
            val message =
                if (e.code == "ERROR_INTERNET_UNAVAILABLE") "Please check your internet connection" else "Something went wrong, please try again"
            // Resumes only while the coroutine is still active, so a caller that was already
            // cancelled receives no Failure.
            if (continuation.isActive) continuation.resume(Result2.Failure(message = message))
        }
    }

    private class SearchListener(
        private val continuation: CancellableContinuation<Result2<List<User>>>
    ) : CometChat.CallbackListener<List<User>>() {
        override fun onError(e: CometChatException) {
            Log.e("ChatRepositoryImpl", "onError: " + e.message)
            val message =
                if (e.code == "ERROR_INTERNET_UNAVAILABLE") "Please check your internet connection" else "Something went wrong, please try again"
            if (continuation.isActive) continuation.resume(Result2.Failure(message = message))
        }

        override fun onSuccess(list: List<User>?) {
            // A null list from the SDK becomes an empty list, so callers get Success with zero
            // users rather than null.
            continuation.resume(Result2.Success(list ?: emptyList()))
        }
    }
}
