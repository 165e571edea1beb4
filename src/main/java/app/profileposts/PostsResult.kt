/*
 * Loading and error states shared by the posts use cases' flows.
 */
package app.profileposts

sealed class PostsResult<out T> {
    data class Error<out T>(val error: Throwable) : PostsResult<T>()
    data class Loading<out T>(val isLoading: Boolean) : PostsResult<T>()
}
