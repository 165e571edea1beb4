/*
 * Manages a user's profile banner images by working first with Firebase through FirebaseSources
 * and then, where needed, with the backend through UserRepo inside viewModelScope. Results reach
 * the UI through isProfileBgUpdated as a pair of success flag and image path, and progress is
 * shown through setLoaderStatus. Removing a banner runs the Firebase removal and then the server
 * update. Uploading with shouldUpdate runs the upload and then updateUserProfileBgImage. The
 * backend always receives the whole banner list, with only the slot at the 1-based index changed.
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
import com.miretra.android.appdata.dto.request.userUpdate.UpdateUserProfileBg
import com.miretra.android.base.LWBaseViewModel
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.firebase.FirebaseSources
import com.miretra.android.data.model.user.getUserDetail.GetUserDetailResult
import com.miretra.android.lwcommonui.LoadState
import com.miretra.android.lwcommonui.ProgressHost
import com.miretra.android.repository.UserRepo
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class UploadProfileBgViewModel : LWBaseViewModel() {
    /**
     * Holds the latest outcome as (success, image path). The path is null for removals and
     * failures.
     */
    val _isProfileBgUpdated = MutableLiveData<Pair<Boolean, String?>>()
    val isProfileBgUpdated: LiveData<Pair<Boolean, String?>>
        get() = _isProfileBgUpdated

    val userRepo: UserRepo by inject()
    private val firebaseSources: FirebaseSources = FirebaseSources()

    /**
     * Errors passed to onError by the UserRepo calls below end up here, so each one emits a
     * failure pair after the base handling.
     */
    override fun dispatchOnError(throwable: Throwable) {
        super.dispatchOnError(throwable)
        _isProfileBgUpdated.value = Pair(false, null)
    }

    /**
     * Both callbacks go on to removeUserProfileBgImageOnServer, so the backend list is rewritten
     * whether or not the Firebase removal succeeded. The pair emitted here can therefore be
     * followed by a second pair from that coroutine.
     */
    fun removeUserProfileBgImage(index: Int, bannerList: Array<String>) {
        setLoaderStatus(ProgressHost.StateHolder(LoadState.LOADING))
        firebaseSources.removeProfileBgImage(
            index,
            AppPrefs.getString("USER_ID", ""),
            object : FirebaseSources.ResultCallBack<Void?> {
                override fun handleResult(result: Void?) {
                    removeUserProfileBgImageOnServer(index, bannerList)
                    _isProfileBgUpdated.value = Pair(true, null)
                }

                override fun handleError(error: DatabaseError) {
                    removeUserProfileBgImageOnServer(index, bannerList)
                    setLoaderStatus(ProgressHost.StateHolder(LoadState.FAILURE))
                    Log.i("saveImageServer", error.message)
                    _isProfileBgUpdated.value = Pair(false, null)
                }

                override fun handleProgress(progress: Int) {}

            }
        )
    }

    /**
     * Clears the slot at index. For example, bannerList [a, b, c] with index 2 gives [a, empty,
     * c]. An index outside 1..size leaves every entry as it is.
     */
    private fun removeUserProfileBgImageOnServer(index: Int, bannerList: Array<String>) {
        val profileBannerImages = ArrayList<GetUserDetailResult.Data.ProfileBannerImage>()

        viewModelScope.launch {
            // Banner positions are 1-based; the removed one is sent as an empty path
            for (i in bannerList.indices) {
                if (index == i + 1) {
                    profileBannerImages.add(GetUserDetailResult.Data.ProfileBannerImage(""))
                } else {
                    profileBannerImages.add(
                        GetUserDetailResult.Data.ProfileBannerImage(bannerList[i])
                    )
                }
            }
            val updateUser = UpdateUserProfileBg(profileBannerImages)
            // On error, dispatchOnError emits false, the loader is marked failed, and false is
            // emitted again.
            val updateUserProfileRes = userRepo.updateUserRequest(
                updateUser,
                onError = {
                    dispatchOnError(it)
                    setLoaderStatusFail()
                    _isProfileBgUpdated.value = Pair(false, null)
                }
            )
            // A null response also reports false, but this branch leaves the loader unchanged.
            updateUserProfileRes?.let {
                _isProfileBgUpdated.value = Pair(true, null)
                setLoaderStatusSuccess()
            } ?: run {
                _isProfileBgUpdated.value = Pair(false, null)
            }
        }
    }

    /**
     * Uploads the image at bitmap into banner slot index for the user stored under USER_ID. When
     * shouldUpdate is true, updateUserProfileBgImage sets the loader to loading again.
     */
    fun saveImageServer(index: Int, bannerList: Array<String>, bitmap: Uri, shouldUpdate: Boolean) {
        setLoaderStatus(ProgressHost.StateHolder(LoadState.LOADING))
        firebaseSources.submitProfileBgImage(
            index,
            AppPrefs.getString("USER_ID", ""),
            bitmap,
            object : FirebaseSources.ResultCallBack<String?> {
                // A null result emits nothing and leaves the loader in its loading state.
                override fun handleResult(result: String?) {
                    result?.let {
                        // With shouldUpdate, success is reported only after the backend accepts
                        // the new list. Otherwise the uploaded path goes straight to the observer.
                        if (shouldUpdate)
                            updateUserProfileBgImage(index, bannerList, it)
                        else {
                            _isProfileBgUpdated.value = Pair(true, result)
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
                    _isProfileBgUpdated.value = Pair(false, null)
                }

                override fun handleProgress(progress: Int) {}

            }
        )
    }

    /**
     * Sends the banner list with imgPath placed at slot index. Success emits (true, imgPath).
     * Errors emit false through dispatchOnError, and a null response with no error emits nothing.
     */
    fun updateUserProfileBgImage(index: Int, bannerList: Array<String>, imgPath: String) {
        setLoaderStatus(ProgressHost.StateHolder(LoadState.LOADING))
        viewModelScope.launch {
            val res = updateUserProfileBgAtIndex(bannerList, index, imgPath)
            val updateUserProfileRes = userRepo.updateUserRequest(
                res,
                onError = {
                    dispatchOnError(it)
                    setLoaderStatusFail()
                }
            )

            updateUserProfileRes?.let {
                _isProfileBgUpdated.value = Pair(true, imgPath)
                setLoaderStatusSuccess()
            }
        }
    }

    /**
     * For example, bannerList [a, b, c] with index 3 and imgPath x yields [a, b, x]. The result
     * has the same length as bannerList.
     */
    private fun updateUserProfileBgAtIndex(bannerList: Array<String>, index: Int, imgPath: String): UpdateUserProfileBg {
        val profileBannerImages = ArrayList<GetUserDetailResult.Data.ProfileBannerImage>()
        val updateUser = UpdateUserProfileBg(profileBannerImages)
        // Banner positions are 1-based
        for (i in bannerList.indices) {
            if (index == i + 1) {
                profileBannerImages.add(GetUserDetailResult.Data.ProfileBannerImage(imgPath))
            } else {
                profileBannerImages.add(GetUserDetailResult.Data.ProfileBannerImage(bannerList[i]))
            }
        }
        return updateUser
    }
}
