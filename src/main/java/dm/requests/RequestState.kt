/*
 * Request outcome: success with an optional state string, loading, or error.
 */
package dm.requests

sealed class RequestState {
    data class Success(val state: String?): RequestState()
    data class Loading(private var isLoading: Boolean): RequestState()
    data class Error(private val message: String): RequestState()
}
