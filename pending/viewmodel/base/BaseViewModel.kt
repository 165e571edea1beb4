/*
 * Shared ViewModel base that publishes loader, error and loading state as LiveData and turns any
 * failure into a message plus an HTTP code. dispatchOnError first marks the loader as FAILURE,
 * then tries three sources in turn: the new-format error body, the old-format error body, and
 * finally a message chosen by exception type. The result is published through errorState.
 * coroutineExceptionHandler posts a simpler version of the same failure state, and
 * compositeDisposable holds Rx subscriptions until onCleared disposes them.
 */
package viewmodel.base

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dispatch.DebugLog
import app.error.MessageException
import app.error.ServiceException
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.miretra.android.longwalksnetwork.model.OldErrorResponseModel
import com.miretra.android.lwcommonui.LoadState
import com.miretra.android.lwcommonui.ProgressHost.StateHolder
import com.lw.longwalkslibrary.model.NewErrorResponseModel
import java.net.SocketTimeoutException
import kotlinx.coroutines.CoroutineExceptionHandler
import retrofit2.HttpException
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.component.KoinComponent

open class BaseViewModel : ViewModel(), KoinComponent {

    protected val TAG: String = javaClass.name
    private val stringState = MutableLiveData<String?>()
    val loaderState = MutableLiveData<StateHolder>()
    val errorState = MutableLiveData<Pair<String, Int>>()

    protected val mutableLoading = MutableLiveData<Boolean>()
    protected val compositeDisposable = CompositeDisposable()

    /**
     * Uses postValue because the handler may run on any coroutine thread. A null message is sent
     * as an empty string with code -1; unlike dispatchOnError, it is not replaced by a generic
     * text.
     */
    val coroutineExceptionHandler = CoroutineExceptionHandler { _, e ->
        try {
            loaderState.postValue(StateHolder(LoadState.FAILURE))
            errorState.postValue(Pair(e.message ?: "", -1))

        } catch (ex: Exception) {
            ex.printStackTrace()
            DebugLog.logException(ex)
        }
    }

    /**
     * Assigns LiveData.value directly, so it must be called on the main thread. Non-HTTP errors
     * are reported with code 0, because only an HttpException sets httpCode.
     */
    protected open fun dispatchOnError(throwable: Throwable) {
        loaderState.value =
            StateHolder(LoadState.FAILURE)
        var status = ""
        var httpCode = 0
        // The error body is read into a string only once, because an OkHttp ResponseBody can be
        // consumed a single time. Both model parses below reuse this text.
        val errorBodyText = try {
            if (throwable is HttpException) throwable.response()?.errorBody()?.string() else null
        } catch (ex: Exception) {
            Log.e("LWBaseViewModel", "error in parseErrorResponse method : ", ex)
            null
        }
        // A failed parse counts as no body and falls through to the next check
        val parsedErrorBody = try {
            if (throwable is HttpException) {
                Gson().fromJson<NewErrorResponseModel>(
                    errorBodyText,
                    NewErrorTypeToken().type
                )
            } else {
                null
            }
        } catch (ex: Exception) {
            Log.e("LWBaseViewModel", "error in parseErrorResponse method : ", ex)
            null
        }
        status =
            if (parsedErrorBody != null && parsedErrorBody.error != null && parsedErrorBody.error!!.message != null) {
                parsedErrorBody.error!!.message.toString()
            } else {
                val oldErrorBody = try {
                    if (throwable is HttpException) {
                        Gson().fromJson<OldErrorResponseModel>(
                            errorBodyText,
                            OldErrorTypeToken().type
                        )
                    } else {
                        null
                    }
                } catch (ex: Exception) {
                    Log.e("LWBaseViewModel", "error in parseErrorResponse method : ", ex)
                    null
                }

                // The old-format body is consulted only when the new-format parse gave no message.
                if (oldErrorBody != null && oldErrorBody.error != null && oldErrorBody.error!!.message != null) {
                    oldErrorBody.error!!.message.toString()
                } else {
                    if (throwable is HttpException) {
                        httpCode = throwable.code()
                        // 403 responses are not reported as errors
                        if (httpCode == 403) {
                            // The loader has already been set to FAILURE here, but errorState is
                            // left untouched.
                            return
                        }
                        // Only 400, 401 and 500 fall back to the HTTP status message. For example,
                        // a 404 with an unparseable body yields "" here, which becomes "Something
                        // went wrong" with code 404.
                        when (httpCode) {
                            401 -> throwable.message()
                            500 -> throwable.message()
                            400 -> throwable.message()
                            else -> ""
                        }
                    } else if (throwable is JsonSyntaxException) {
                        "Something went wrong , API is not responding properly!"
                    } else if (throwable is MessageException) {
                        throwable.getErrorMessage()
                    } else if (throwable is ServiceException) {
                        throwable.detail
                    } else if (throwable is SocketTimeoutException) {
                        throwable.message ?: "Request Timeout"
                    } else ""
                }
            }
        // This also catches a parsed message that is itself an empty string.
        if (status == "") {
            status = "Something went wrong"
        }
        Log.e("LWBaseViewModel", "dispatchOnError: ", throwable)
        if (httpCode != 403) {
            errorState.value = Pair(status, httpCode)
        }
    }

    /**
     * These TypeToken subclasses capture the full generic type so Gson knows which model to build.
     */
    class NewErrorTypeToken : TypeToken<NewErrorResponseModel>()
    class OldErrorTypeToken : TypeToken<OldErrorResponseModel>()

    /**
     * False always maps to SUCCESS, never FAILURE, so use setLoaderStatusFail to report an error.
     */
    fun toggleLoader(loading: Boolean){
        if(loading){
            setLoaderStatusLoading()
        }else{
            setLoaderStatusSuccess()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every subscription added so far. A disposed CompositeDisposable disposes
        // anything added later immediately.
        compositeDisposable.dispose()
    }

    protected fun setLoaderStatus(state: StateHolder) {
        loaderState.value = state
    }

    /**
     * This is the only loader setter that uses postValue, so it is the one to use off the main
     * thread; the others assign value directly.
     */
    protected fun postLoaderStatusLoading() {
        loaderState.postValue(StateHolder(LoadState.LOADING))
    }

    protected fun setLoaderStatusFail() {
        loaderState.value =
            StateHolder(LoadState.FAILURE)
    }

    protected fun setLoaderStatusLoading() {
        loaderState.value =
            StateHolder(LoadState.LOADING)
    }

    protected fun setLoaderStatusSuccess() {
        loaderState.value =
            StateHolder(LoadState.SUCCESS)
    }
}
