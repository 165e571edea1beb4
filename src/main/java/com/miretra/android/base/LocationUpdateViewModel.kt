/*
 * Sends a user's chosen location to the server through UserRepo. Once the server answers, it
 * copies the result into preferences, analytics, the profile helper and an observable LiveData.
 * Screens call updateUserLocation and observe updateUserResponse, and the loader state set here
 * surrounds the request.
 */
package com.miretra.android.base

import app.analytics.profile.UserProfileProperties
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.miretra.android.appdata.dto.request.userUpdate.UpdateUserLocation
import com.miretra.android.appdata.dto.response.clubs.UpdateUserResponseNewModel
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.model.permission.PermissionResult
import com.miretra.android.lwcommonui.LoadState
import com.miretra.android.lwcommonui.ProgressHost
import com.miretra.android.lwcommonui.model.UserLocationModel
import com.miretra.android.lwcore.model.UserProfileUpdateRequestModel
import com.miretra.android.repository.UserRepo
import kotlinx.coroutines.launch
import profile.data.ProfileDataHelper
import app.di4.createSessionScope

open class LocationUpdateViewModel : LWBaseViewModel() {

    private val userRepo by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<UserRepo>() }

    // The session scope is resolved once at construction; the helper itself is fetched lazily from it.
    private val mProfileDataHelper by createSessionScope().let { sessionScope ->
        lazy(LazyThreadSafetyMode.NONE) { sessionScope.get<ProfileDataHelper>() }
    }


    private val _updateUserResponse = MutableLiveData<UpdateUserResponseNewModel>()
    val updateUserResponse = _updateUserResponse as LiveData<UpdateUserResponseNewModel>


    /**
     * Nothing after the request runs when updateUserRequest yields null. In that case the error
     * goes only through dispatchOnError, and observers get no new updateUserResponse value.
     */
    fun updateUserLocation(model: UserLocationModel) {
        setLoaderStatus(ProgressHost.StateHolder(LoadState.LOADING))
        val userProfileUpdateRequestModel = UserProfileUpdateRequestModel()
        userProfileUpdateRequestModel.location = model

        // The request always reports location permission as granted, whatever the device state is.
        val updateUserLocation = UpdateUserLocation(
            userProfileUpdateRequestModel,
            PermissionResult(location = true)
        )
        viewModelScope.launch {
            userRepo.updateUserRequest(
                updateUserLocation,
                onError = {
                    dispatchOnError(it)
                })?.let {
                setLoaderStatusSuccess()
                // The toggle comes from the server's returned permissions, not from the request,
                // and a null location flag is stored as false.
                AppPrefs.put(
                    "is_location_toggle_on",
                    it.permissions.location ?: false
                )
                // Stores the server's profile location as JSON, under the key given second, rather
                // than the model that was sent.
                AppPrefs.put(it.profile.location, "user_location_data")
                UserProfileProperties.LocationProperties(
                    model.cityName,
                    model.countryFullName,
                    model.latLong
                ).track()
                // postValue queues delivery to the main thread, so observers may receive the
                // response after the helper update and last-activity check below have run.
                _updateUserResponse.postValue(it)
                mProfileDataHelper.setLocation(model)
                checkAndHitLastActivityApi(it)
            }
        }
    }

}
