/*
 * Either Success with non-null data or Error with an optional ApiError.
 */
package com.miretra.android.appdata.dto.response.base

sealed class NetworkResult<out T : Any> {

    data class Success<out T : Any>(val data: T) : NetworkResult<T>()

    /**
     * Extending NetworkResult<Nothing> with covariant T lets one Error stand for any
     * NetworkResult<T>.
     */
    data class Error(val error: ApiError? = null) : NetworkResult<Nothing>()
}
