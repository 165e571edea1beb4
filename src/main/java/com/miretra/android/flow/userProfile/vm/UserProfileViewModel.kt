package com.miretra.android.flow.userProfile.vm

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.request.userUpdate.BaseUserUpdateRequest
import com.miretra.android.appdata.dto.request.userUpdate.UpdateUserProfileOnlyImage
import com.miretra.android.appdata.dto.request.userUpdate.UpdateUserProfileWithShortBio
import com.miretra.android.appdata.dto.request.userUpdate.UpdateUserProfileWithoutImage
import com.miretra.android.appdata.dto.response.ShortBio
import com.miretra.android.appdata.dto.response.clubs.UpdateUserResponseNewModel
import com.miretra.android.base.LWBaseViewModel
import com.miretra.android.longwalksnetwork.model.OldErrorResponseModel
import com.miretra.android.lwcore.model.UserProfileModel
import com.miretra.android.lwcore.model.UserProfileUpdateRequestModel
import com.miretra.android.repository.UserRepo
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.koin.core.component.inject
import profile.data.ProfileDataHelper
import retrofit2.HttpException
import app.di4.createSessionScope
import app.binding.AppUtils

class UserProfileViewModel: LWBaseViewModel() {

    val userRepo : UserRepo by inject()

    val mProfileDataHelper : ProfileDataHelper by createSessionScope().inject()
    var isUpdateBioCallBack: Boolean = false
    val updateUserResponse = MutableLiveData<UpdateUserResponseNewModel>()
    var updatedBio: MutableLiveData<ShortBio> = MutableLiveData()

    val _isSaveButtonEnabled: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val _errorInUserUpdate: MutableLiveData<OldErrorResponseModel> = MutableLiveData()
    val errorInUserUpdate : LiveData<OldErrorResponseModel> = _errorInUserUpdate
    var _userProfile: UserProfileModel? = AppUtils.getUserProfileModel()



    /**
     * Failure path for profile updates: marks the loader failed and re-enables Save, then
     * publishes a parsed server error only when one can be read.
     */
    private fun updateProfileDispatchOnError(e: Throwable) {
       setLoaderStatusFail()
        setIsSaveButtonEnabled(true)
        // Parse the server's error body of a failed HTTP call into an error model
        var exception: OldErrorResponseModel? = null
        try {
            if (e is HttpException) {
                val responseBody: ResponseBody? = e.response()?.errorBody()
                // The error body is read into a string here, and any exception while reading or
                // parsing is logged and swallowed below.
                val body: String? = responseBody?.string()
                exception = Gson().fromJson(body, object : TypeToken<OldErrorResponseModel>() {}.type)
            }
        } catch (ex: Exception) {
            Log.e("LWBaseViewModel", "error in parseErrorResponse method : ", ex)
        }
        // Non-HTTP failures and unparseable bodies leave errorInUserUpdate unchanged, so observers
        // see only the loader failure and the re-enabled button.
        exception?.let {
            _errorInUserUpdate.value = it
        }
    }

    fun getUserDetails(userId : String?) {

        setLoaderStatusLoading()
        viewModelScope.launch {
            // The trailing lambda is the repository's error callback; only a non-null result
            // reaches the let block, which stores its result in the session-scoped helper.
            userRepo.getUserDetail(userId) {
                setLoaderStatusFail()
                dispatchOnError(it)
            }?.let {
                setLoaderStatusSuccess()
                mProfileDataHelper.setUserDetail(it.result)
            }
        }
    }

    fun setIsSaveButtonEnabled(value: Boolean) {
        // Skips writes that would re-emit the current value to observers.
        if (_isSaveButtonEnabled.value != value) {
            _isSaveButtonEnabled.value = value
        }
    }

    fun updateProfileImageUrl(url : String){
        // Edits the cached profile in place; does nothing when no profile was loaded at
        // construction.
        _userProfile?.profileImageURL = url
    }


    fun updateUserApiCall(requestNewModel: UserProfileUpdateRequestModel? = null, shortBioRequest: ShortBio? = null, profileImageRequestModel: UpdateUserProfileOnlyImage? = null) : MutableLiveData<UpdateUserResponseNewModel>  {
        // Each call gets its own LiveData, which receives a value only on success, so callers must
        // observe the returned instance.
        val liveData = MutableLiveData<UpdateUserResponseNewModel>()
        setLoaderStatusLoading()

        // Precedence: a short bio with non-null answers wins, then an image-only request (sent as
        // is, ignoring requestNewModel), otherwise a request without an image; for example, a bio
        // whose answers are null plus an image model yields the image request.
        val request: BaseUserUpdateRequest = when {
            shortBioRequest != null && shortBioRequest.answers != null -> {
               UpdateUserProfileWithShortBio(requestNewModel,shortBioRequest)
            }
            profileImageRequestModel != null -> profileImageRequestModel
            else -> UpdateUserProfileWithoutImage(requestNewModel)
        }

        viewModelScope.launch {
            // Failures go to updateProfileDispatchOnError, so they reach errorInUserUpdate instead
            // of the generic dispatchOnError that getUserDetails uses.
            userRepo.updateUserRequest(request,::updateProfileDispatchOnError)?.let {
                setLoaderStatusSuccess()
                liveData.value = it
            }
        }

        return liveData
    }
}
