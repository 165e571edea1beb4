/*
 * Drives the ambassador settings screen: makeAmbassador and removeAmbassador each set the shared
 * loader to loading, then in viewModelScope pick the super-ambassador or the plain ambassador use
 * case call by the AppPrefs eligibility flag. Each call's result is posted to one of two LiveData
 * fields for the screen to observe, and the loader is then set to success. Super-ambassador calls
 * return something read through observeValue, so their result is posted from that callback, while
 * plain calls return the value directly.
 */
package com.miretra.android.flow.ambassador.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.miretra.android.base.LWBaseViewModel
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.flow.common.AmbassadorUsecase
import extensions.observeValue
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class AmbassadorSettingsVM : LWBaseViewModel() {
    private val ambassadorUsecase by inject<AmbassadorUsecase>()
    /**
     * Nullable Boolean that holds the value passed back by the use case; only this class writes
     * it, and the screen reads it through makeAmbassadorSuccess.
     */
    private val _makeAmbassadorSuccess = MutableLiveData<Boolean?>()
    val makeAmbassadorSuccess: LiveData<Boolean?> = _makeAmbassadorSuccess

    private val _removeAmbassadorSuccess = MutableLiveData<Boolean?>()
    val removeAmbassadorSuccess: LiveData<Boolean?> = _removeAmbassadorSuccess

    /**
     * Super-ambassador eligibility is checked first; the plain ambassador path runs only when that
     * check fails.
     */
    fun makeAmbassador() {
        setLoaderStatusLoading()
        viewModelScope.launch {
            if (AppPrefs.isUserEligibleToBeSuperAmbassador) {
                ambassadorUsecase.becomeSuperAmbassador().also {
                    // The value is posted inside the observeValue callback rather than right away,
                    // so the result and success status come when that callback fires.
                    it.observeValue {
                        _makeAmbassadorSuccess.setValue(it)
                        setLoaderStatusSuccess()
                    }
                }
            } else {
                ambassadorUsecase.becomeAmbassador().also {
                    _makeAmbassadorSuccess.setValue(it)
                    setLoaderStatusSuccess()
                }
            }
        }
    }

    fun removeAmbassador() {
        setLoaderStatusLoading()
        viewModelScope.launch {
            // Super-ambassador removal takes precedence; the plain ambassador removal runs only
            // when the user is not eligible to be a super ambassador.
            if (AppPrefs.isUserEligibleToBeSuperAmbassador) {
                ambassadorUsecase.removeSuperAmbassador().also {
                    it.observeValue {
                        _removeAmbassadorSuccess.setValue(it)
                        setLoaderStatusSuccess()
                    }
                }
            } else if (ambassadorUsecase.isAmbassador()) {
                ambassadorUsecase.removeAmbassador().also {
                    _removeAmbassadorSuccess.setValue(it)
                    setLoaderStatusSuccess()
                }
            }
        }
    }
}
