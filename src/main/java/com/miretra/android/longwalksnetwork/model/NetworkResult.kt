/*
 * Either non-null data or an optional ApiError; Error fits any T via Nothing.
 */
package com.miretra.android.longwalksnetwork.model

sealed class NetworkResult<out T> {
    data class Success<out T : Any>(val data: T) : NetworkResult<T>()
    data class Error(val error: ApiError? = null) : NetworkResult<Nothing>()
}
