/*
 * Result wrapper with three outcomes: Success carries data, Failure needs a message and may add an
 * error model and data, and Loaded carries optional data alone.
 */
package app.dispatch

import com.lw.longwalkslibrary.model.NewErrorResponseModel

sealed class Result2<T>(
    val data: T? = null,
    val error: NewErrorResponseModel? = null,
    val message: String? = null
) {
    class Success<T>(data: T?) : Result2<T>(data)
    class Failure<T>(
        error: NewErrorResponseModel? = null,
        message: String,
        data: T? = null
    ) : Result2<T>(data, error, message)
    class Loaded<T>(data: T? = null) : Result2<T>(data)
}
