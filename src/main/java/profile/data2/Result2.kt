/*
 * Success carries the fetched data and Error carries the failure as a Throwable.
 */
package profile.data2

sealed class Result2<out T> {
    data class Success<T>(val data: T) : Result2<T>()
    data class Error<T>(val error: Throwable) : Result2<T>()
}
