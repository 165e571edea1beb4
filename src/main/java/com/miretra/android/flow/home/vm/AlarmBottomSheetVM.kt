/*
 * Sends the stored reminder alarm time to the user repository and exposes the server response as
 * LiveData. The loader status is set to loading before the request and to success once a response
 * arrives.
 */
package com.miretra.android.flow.home.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.miretra.android.appdata.dto.request.userUpdate.BaseUserUpdateRequest
import com.miretra.android.appdata.dto.response.clubs.UpdateUserResponseNewModel
import com.miretra.android.base.LWBaseViewModel
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.repository.UserRepo
import kotlinx.coroutines.launch

class AlarmBottomSheetVM : LWBaseViewModel() {

    /**
     * UserRepo is resolved from Koin on first access without synchronisation, so it should only be
     * read from one thread.
     */
    val userRepo: UserRepo by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get()
    }

    fun updateUserInfoRequest(): MutableLiveData<UpdateUserResponseNewModel?> {
        setLoaderStatusLoading()
        // Each call returns a new LiveData, so observers of an earlier call never see later
        // results.
        val responseLiveData = MutableLiveData<UpdateUserResponseNewModel?>()
        val updateUserRequest = BaseUserUpdateRequest()
        updateUserRequest.reminderTime = AppPrefs.reminderAlarmTime.toString()
        viewModelScope.launch {
            val response =
                userRepo.updateUserRequest(updateUserRequest, onError = {
                    dispatchOnError(it); responseLiveData.value = null
                })
            // A null response leaves the loader status and the LiveData unchanged here.
            response?.let {
                setLoaderStatusSuccess()
                responseLiveData.value = response
            }
        }
        return responseLiveData
    }
}
