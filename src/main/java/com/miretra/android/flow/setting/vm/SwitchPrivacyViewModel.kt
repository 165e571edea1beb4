/*
 * Loads the location-feature flag and a stored JSON location from AppPrefs, and sends
 * account-privacy and DM-toggle updates through UserRepo. Results are published to the screen
 * through LiveData, ProfileDataHelper and setDmEnabled. Each update call sets the loader status to
 * loading before its request. initData must run before userLocation or
 * isEligibleForLocationFeature hold stored values.
 */
package com.miretra.android.flow.setting.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.binding.setDmEnabled
import app.di4.AppModule
import com.google.gson.GsonBuilder
import com.miretra.android.appdata.dto.request.userUpdate.UpdateAccountPrivacy
import com.miretra.android.appdata.dto.request.userUpdate.UpdateAccountType
import com.miretra.android.appdata.dto.request.userUpdate.UpdateDmPrivacy
import com.miretra.android.appdata.dto.request.userUpdate.UpdatePrivacySettings
import com.miretra.android.appdata.dto.request.userUpdate.UpdateState
import com.miretra.android.base.LocationUpdateViewModel
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.model.user.getUserDetail.DmIconInfo
import com.miretra.android.lwcommonui.model.UserLocationModel
import com.miretra.android.lwcommonui.model.getCapitalizeLocationModel
import com.miretra.android.repository.UserRepo
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import profile.data.ProfileDataHelper

class SwitchPrivacyViewModel : LocationUpdateViewModel() {

    /**
     * Resolved lazily on first access, without synchronization.
     */
    val userRepo: UserRepo by inject(mode = LazyThreadSafetyMode.NONE)
    /**
     * Resolved from the scope that AppModule.createSessionScope creates with this view model.
     */
    private val mProfileDataHelper: ProfileDataHelper by AppModule.createSessionScope(this)
        .inject(mode = LazyThreadSafetyMode.NONE)
    /**
     * Holds false until initData reads the stored flag.
     */
    private val _isEligibleForLocationFeature by lazy { MutableLiveData(false) }

    private val _userLocation by lazy { MutableLiveData<UserLocationModel>() }
    /**
     * Set only after the server accepts a DM toggle request.
     */
    private val _dmStateToggleLiveData = MutableLiveData<Boolean>()

    // 1 selects a private account, 2 a public one; anything else has no request
    private fun getRequestBody(privacyType: Int): Any? {
        // Any other value, such as 0 or 3, gives null, so updateAccountPrivacy builds no request
        // and launches nothing.
        return when (privacyType) {
            1 -> UpdatePrivacySettings(
                privacy = UpdateAccountPrivacy(
                    account = UpdateAccountType(
                        type = "private"
                    )
                )
            )
            2 -> UpdatePrivacySettings(
                privacy = UpdateAccountPrivacy(
                    account = UpdateAccountType(
                        type = "public"
                    )
                )
            )
            else -> null
        }
    }

    fun initData() {
        _isEligibleForLocationFeature.value =
            AppPrefs.getBoolean("is_eligible_for_location_feature", false)
        // Null when the key is absent, which leaves location null.
        val json = AppPrefs.prefs.getString("user_location_data", null)
        var location: UserLocationModel? = null
        if (json != null) {
            // A parse failure also leaves location null.
            try {
                location = GsonBuilder().create().fromJson(json, UserLocationModel::class.java)
            } catch (e: Exception) {
                // unreadable stored location is ignored
            }
        }
        // Only a parsed location is published, as its capitalized copy, so a missing or unreadable
        // value leaves _userLocation unchanged.
        location?.let {
            _userLocation.value = it.getCapitalizeLocationModel()
        }
    }

    val userLocation: LiveData<UserLocationModel>
        get() = _userLocation

    val isEligibleForLocationFeature: LiveData<Boolean>
        get() = _isEligibleForLocationFeature

    fun updateAccountPrivacy(privacyType: Int) {
        // The loader is set to loading before the body is built, so a null body still leaves this
        // status in place.
        setLoaderStatusLoading()
        getRequestBody(privacyType)?.let {
            viewModelScope.launch {

                // Failures are passed to dispatchOnError through the callback, and the response
                // may then be null.
                val response = userRepo.updateUserProfile(it, { ex ->
                    dispatchOnError(ex)
                })
                // Success is set whether or not a response came back.
                setLoaderStatusSuccess()
                // A response supplies the account type the server stored; without one,
                // refreshAccountType is called instead.
                response?.let {
                    mProfileDataHelper.setAccountType(response.privacy.account.type)
                } ?: mProfileDataHelper.refreshAccountType()

            }
        }

    }

    fun updateDmToServer(isEnabled: Boolean) {
        setLoaderStatusLoading()
        // Marks a request as in flight for the base view model.
        apiInProgress = true
        // Exceptions thrown inside this coroutine go to the base class's
        // coroutineExceptionHandler.
        viewModelScope.launch(this.coroutineExceptionHandler) {
            if (isEnabled) {
                val oRequest = UpdatePrivacySettings(

                    privacy = UpdateDmPrivacy(
                        dmToggle = UpdateState(
                            state = DmIconInfo.DmToggle.State.ON.state,
                        )
                    )
                )
                val response = userRepo.updateUserProfile(oRequest, { dispatchOnError(it) })
                // With a null response, the local DM flag, loader status and LiveData all stay
                // unchanged.
                response?.let {
                    setDmEnabled(true)
                    setLoaderStatusSuccess()
                    _dmStateToggleLiveData.value = true
                }

            } else {
                val oRequest = UpdatePrivacySettings(

                    privacy = UpdateDmPrivacy(
                        dmToggle = UpdateState(
                            state = DmIconInfo.DmToggle.State.OFF.state,
                        )
                    )
                )
                // Same as the ON branch, except it sends OFF and stores false.
                val response = userRepo.updateUserProfile(oRequest, { dispatchOnError(it) })
                response?.let {
                    setDmEnabled(false)
                    setLoaderStatusSuccess()
                    _dmStateToggleLiveData.value = false
                }
            }
        }

    }


    /**
     * Emits only DM states the server has confirmed.
     */
    val dmStateToggleLiveData: LiveData<Boolean>
        get() = _dmStateToggleLiveData


}
