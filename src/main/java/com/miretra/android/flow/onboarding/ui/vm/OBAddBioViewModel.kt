/*
 * Backs the onboarding short-bio step: each call makes a fresh LiveData, launches a coroutine in
 * viewModelScope and posts the repository result to it while driving the shared loader status. An
 * update puts the given answers into the short bio read from AppPrefs and sends it. A failed
 * update goes to updateProfileDispatchOnError, which marks the loader failed and, when the HTTP
 * error body parses, publishes the result on errorInUserUpdate.
 */
package com.miretra.android.flow.onboarding.ui.vm

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.miretra.android.appdata.dto.request.userUpdate.UpdateUserProfileWithShortBio
import com.miretra.android.appdata.dto.response.GetConstantsResponse
import com.miretra.android.appdata.dto.response.ShortBio
import com.miretra.android.appdata.dto.response.clubs.UpdateUserResponseNewModel
import com.miretra.android.base.LWBaseViewModel
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.longwalksnetwork.model.OldErrorResponseModel
import com.miretra.android.repository.UserRepo
import kotlinx.coroutines.launch
import retrofit2.HttpException

class OBAddBioViewModel : LWBaseViewModel() {
    /**
     * LazyThreadSafetyMode.NONE does no locking, so concurrent first access could resolve the
     * repository from Koin more than once.
     */
    val userRepo: UserRepo by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<UserRepo>() }

    fun getConstantsOB(): MutableLiveData<GetConstantsResponse> {
        val r = MutableLiveData<GetConstantsResponse>()
        setLoaderStatusLoading()
        viewModelScope.launch {
            val response = userRepo.getConstants(onError = { dispatchOnError(it) })
            // A null response sets neither a value nor success here; errors are reported through
            // dispatchOnError instead.
            if (response != null) {
                r.value = response
                setLoaderStatusSuccess()
            }
        }
        return r
    }

    fun updateUserApiCall(shortBioAnswers: ShortBio.ShortBioAnswer): MutableLiveData<UpdateUserResponseNewModel> {
        val result = MutableLiveData<UpdateUserResponseNewModel>()
        val shortBio = AppPrefs.getShortBio()
        // With no short bio stored in AppPrefs, no request is sent, no loader shows and the
        // returned LiveData never gets a value.
        if (shortBio != null) {
            setLoaderStatusLoading()
            // The given answers replace the answers on the bio object read from AppPrefs, and that
            // whole bio is sent with a null first argument.
            shortBio.answers = shortBioAnswers
            val request =
                UpdateUserProfileWithShortBio(null, shortBio)
            viewModelScope.launch {
                val model = userRepo.updateUserRequest(
                    request,
                    { updateProfileDispatchOnError(it) }
                )
                if (model != null) {
                    setLoaderStatusSuccess()
                    result.value = model
                }
            }
        }
        return result
    }

    val _errorInUserUpdate = MutableLiveData<OldErrorResponseModel>()
    val errorInUserUpdate: LiveData<OldErrorResponseModel> = _errorInUserUpdate

    private fun updateProfileDispatchOnError(e: Throwable) {
        setLoaderStatusFail()
        var errorModel: OldErrorResponseModel? = null
        try {
            (e as? HttpException)?.let {
                // parse the error body of a non-successful response
                errorModel = Gson().fromJson<OldErrorResponseModel>(
                    it.response()?.errorBody()?.string(),
                    ErrorResponseTypeToken().type
                )
            }
        } catch (e: Exception) {
            Log.e("LWBaseViewModel", "error in parseErrorResponse method : ", e)
        }
        // When the error is not an HttpException, the body is missing or parsing throws,
        // errorModel stays null, nothing is posted and observers see only the failed loader
        // status.
        errorModel?.let { model ->
            _errorInUserUpdate.value = model
        }
    }
}
