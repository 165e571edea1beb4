package app.model

import android.util.Log
import app.dispatch.Result2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lw.longwalkslibrary.model.NewErrorResponseModel
import retrofit2.HttpException

/**
 * For HttpException the message stays empty unless the body has error.message. Other exceptions, and
 * anything thrown while parsing, use defaultMessage. errorBody may be set even when message is
 * empty.
 */
suspend fun <T> parseError(e: Exception): Result2.Failure<T> {
    var message = "";
    var defaultMessage = "Something went wrong";
    var errorBody: NewErrorResponseModel? = null;
    try {
        if (e is HttpException) {
            // When a() is 400, 401 or 500, c() replaces the default used by the catch path.
            if (e.code() == 400 || e.code() == 401 || e.code() == 500) {
                defaultMessage = e.message()
            }
            var stringError = e.response()?.errorBody()?.string();
            if (stringError != null) {
                errorBody = Gson().fromJson(
                    stringError,
                    object : TypeToken<NewErrorResponseModel?>() {}.type
                )
            }
            errorBody?.error?.message?.let {
                message = it;
            }
        } else {
            message = defaultMessage
        }
    } catch (e: Exception) {
        Log.e("api error", e.message ?: message, e)
        message = defaultMessage
    }
    return Result2.Failure(errorBody, message)
}
