/*
 * ViewModel that loads follow-with-note templates and saves a note for another user through two
 * use cases, publishing outcomes on LiveData. Each call collects a Result flow, mapping Loaded,
 * Success and Failure onto the base class's loader status and posting either data or an error
 * pair. An error pair holds a parsed server error model or a validation message, and both null
 * means a generic failure. The save use case receives onNoteShareError as a callback for parsing
 * HTTP failures.
 */
package app.sendnote.ui

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.longwalksnetwork.model.OldErrorResponseModel
import com.miretra.android.sendnote.data.model.SaveNoteAPIRequest
import com.miretra.android.sendnote.data.model.SaveNoteAPIResponse
import com.miretra.android.sendnote.domain.model.FollowWithNoteTemplateData

import app.dispatch.Result2 as Result

import domain.usecase.GetFollowWithNoteTemplateListUseCase
import domain.usecase.SaveNoteUseCase

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import retrofit2.HttpException

import com.miretra.android.base.LWBaseViewModel as BaseViewModel

import kotlinx.coroutines.plus

class SendNoteViewModel(
    private val saveNoteUseCase: SaveNoteUseCase,
    private val getFollowWithNoteTemplateListUseCase: GetFollowWithNoteTemplateListUseCase
) : BaseViewModel() {

    /**
     * The public properties hand out the same MutableLiveData objects as the private ones, typed
     * as mutable.
     */
    private val saveNoteResultData = MutableLiveData<SaveNoteAPIResponse>()
    val saveNoteResult = saveNoteResultData

    private val errorData = MutableLiveData<Pair<OldErrorResponseModel?, String?>>()
    val error = errorData

    private val templateData = MutableLiveData<FollowWithNoteTemplateData>()
    val template = templateData

    /**
     * Marks the loader failed, then tries to read an HTTP error body as OldErrorResponseModel and
     * posts it with no message.
     */
    private fun onNoteShareError(throwable: Throwable) {
        setLoaderStatusFail()
        var errorResponseModel: OldErrorResponseModel?
        errorResponseModel = try {
            // Only HttpException throwables are parsed; any other throwable yields a null model.
            if (throwable is HttpException) {
                val errorBody = (throwable).response()?.errorBody()
                // string() reads the body stream, so it can be consumed only once; with no body
                // this stays null, and Gson returns null for a null string.
                val jsonString = errorBody?.string()
                val errorResponseType = object : TypeToken<OldErrorResponseModel>() {}.type
                Gson().fromJson<OldErrorResponseModel>(jsonString, errorResponseType)
            } else {
                null
            }
        } catch (ex: Exception) {
            Log.e("LWBaseViewModel", "error in parseErrorResponse method : ", ex)
            null
        }
        // Both branches post without a message; the model is null when parsing failed or the
        // throwable was not HTTP.
        if (errorResponseModel != null) {
            errorData.postValue(Pair(errorResponseModel, null))
        } else {
            errorData.postValue(Pair(null, null))
        }
    }

    fun getFollowNoteTemplate() {
        // The flow runs in viewModelScope until it is cancelled; exceptions reaching the scope go
        // to the inherited coroutineExceptionHandler.
        getFollowWithNoteTemplateListUseCase.invoke().onEach { result ->
            when (result) {
                is Result.Success -> {
                    // A Success carrying null data is reported as a generic error, not as success.
                    result.data?.let {
                        templateData.postValue(it)
                        setLoaderStatusSuccess()
                    } ?: run {
                        errorData.postValue(Pair(null, null))
                        setLoaderStatusFail()
                    }
                }
                is Result.Failure -> {
                    errorData.postValue(Pair(null, null))
                    setLoaderStatusFail()
                }
                is Result.Loaded -> {
                    setLoaderStatusLoading()
                }
            }
        }.launchIn(viewModelScope + coroutineExceptionHandler)
    }

    fun saveNote(note: String?, templateId: Long?, otherUserId: String) {
        val request = SaveNoteAPIRequest(
            textNote = note,
            templateId = templateId,
            otherUserId = otherUserId
        )

        // Rejects only when both inputs are null, so an empty note string passes; the request
        // built above is then discarded.
        if (note == null && templateId == null) {
            errorData.postValue(Pair(null, "Please enter note or select template"))
            return
        }

        saveNoteUseCase.invoke(request, ::onNoteShareError).onEach { result ->
            when (result) {
                is Result.Success -> {
                    result.data?.let {
                        saveNoteResultData.postValue(it)
                        setLoaderStatusSuccess()
                    } ?: run {
                        errorData.postValue(Pair(null, null))
                        setLoaderStatusFail()
                    }
                }
                is Result.Failure -> {
                    errorData.postValue(Pair(null, null))
                    setLoaderStatusFail()
                }
                is Result.Loaded -> {
                    setLoaderStatusLoading()
                }
            }
        }.launchIn(viewModelScope + coroutineExceptionHandler)
    }
}
