/*
 * Uploads a user's profile picture to Firebase through FirebaseSources, keyed by the MOBILE_NO
 * preference, and can then record the resulting path on the backend through UserRepo. Outcomes
 * reach the UI through isProfilePicUpdated as a pair of success flag and image path, and loading
 * state is set through setLoaderStatus. After the backend accepts the path, it is also cached
 * under PROFILE_PIC in AppPrefs.
 */
package com.miretra.android.flow.userProfile.vm

import android.net.Uri
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import analytics.UserProperty
import com.google.firebase.database.DatabaseError
import com.miretra.android.appdata.dto.request.userUpdate.UpdateUserProfileOnlyImage
import com.miretra.android.appdata.dto.request.userUpdate.UserProfileImage
import com.miretra.android.base.LWBaseViewModel
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.firebase.FirebaseSources
import com.miretra.android.lwcommonui.LoadState
import com.miretra.android.lwcommonui.ProgressHost
import com.miretra.android.repository.UserRepo
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class UploadProfilePictureViewModel : LWBaseViewModel() {

    private val firebaseSources: FirebaseSources = FirebaseSources()
    /**
     * Holds the latest outcome as (success, image path). The path is null on failure.
     */
    val _isProfilePicUpdated = MutableLiveData<Pair<Boolean, String?>>()
    val isProfilePicUpdated: LiveData<Pair<Boolean, String?>>
        get() = _isProfilePicUpdated

    val userRepo: UserRepo by inject()

    /**
     * Errors from the UserRepo call in updateUserProfileImage arrive here, so each one emits a
     * failure pair after the base handling.
     */
    override fun dispatchOnError(throwable: Throwable) {
        super.dispatchOnError(throwable)
        _isProfilePicUpdated.value = Pair(false, null)
    }

    /**
     * With shouldUpdate, success is reported only after updateUserProfileImage has saved the path.
     * Otherwise the uploaded path goes straight to the observer. A null upload result emits
     * nothing and leaves the loader in its loading state.
     */
    fun saveImageServer(bitmap: Uri, shouldUpdate: Boolean) {
        setLoaderStatus(ProgressHost.StateHolder(LoadState.LOADING))
        firebaseSources.submitUserImage(AppPrefs.getLong("MOBILE_NO", 0L), bitmap, object : FirebaseSources.ResultCallBack<String?> {
            override fun handleResult(result: String?) {
                result?.let {
                    if (shouldUpdate)
                        updateUserProfileImage(it)
                    else {
                        _isProfilePicUpdated.value = Pair(true, result)
                        setLoaderStatusSuccess()
                    }
                    // Set for every non-null upload result, whether or not the backend update
                    // later succeeds.
                    AnalyticsTracker.setUserPropertiesAll(
                        mapOf(UserProperty.PROFILE_PHOTO.property to true)
                    )
                }
            }

            override fun handleError(error: DatabaseError) {
                setLoaderStatus(ProgressHost.StateHolder(LoadState.FAILURE))
                Log.i("saveImageServer", error.message)
                _isProfilePicUpdated.value = Pair(false, null)
            }

            override fun handleProgress(progress: Int) {

            }

        })
    }

    /**
     * Only the image field is sent. The error path does not set the loader to failure here, and a
     * null response with no error emits nothing.
     */
    fun updateUserProfileImage(imgPath: String) {
        setLoaderStatus(ProgressHost.StateHolder(LoadState.LOADING))
        val updateUser = UpdateUserProfileOnlyImage(UserProfileImage(imgPath))
        viewModelScope.launch {
            userRepo.updateUserRequest(
                updateUser,
                onError = {
                    dispatchOnError(it)
                }
            )?.let {
                // The path is cached locally only after the backend has accepted it.
                AppPrefs.put("PROFILE_PIC", imgPath)
                _isProfilePicUpdated.value = Pair(true, imgPath)
                setLoaderStatusSuccess()
            }
        }
    }
}
