/*
 * Supplies the user's own QR-code deeplink. A deeplink already saved in app preferences is posted
 * right away; otherwise one is fetched through the flow launcher. The fetch's progress drives the
 * inherited loader state, and each non-null result is both published and saved so later calls skip
 * the fetch.
 */
package viewmodel.base

import com.miretra.android.base.LWBaseViewModel as BaseViewModel
import android.os.Bundle
import analytics.Screen
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dispatch.Result2
import app.init.AppRegistry
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ShareQrCodeViewModel : BaseViewModel() {

    private val mutableDeeplink = MutableLiveData<String>()

    val deeplink: LiveData<String> = mutableDeeplink

    /**
     * Read from preferences on every access. The "" default means nothing has been saved yet.
     */
    private val savedDeeplink
        get() = AppRegistry.mAppPreferences.getString("pref_self_qr_code_deeplink", "")

    fun loadSelfQrCodeDeeplink(lifecycleOwner: LifecycleOwner) {
        val deeplink = savedDeeplink

        // A stored deeplink is reused instead of fetching a new one
        if (deeplink.isNotEmpty()) {
            mutableDeeplink.postValue(deeplink)
            return
        }

        // Collection runs on the main thread (the loader state is set and the link observed there).
        // Calls made before a value is saved each start their own fetch.
        viewModelScope.launch {
            val bundle = Bundle().apply {
                putString("navigated_from", Screen.QR_CODE.screenName)
                putString("screen", Screen.USER.screenName)
            }
            val result =
                AppRegistry.mFlowLauncherInterface.fetchChatState(lifecycleOwner, bundle)

            result.collect {
                when (it) {
                    is Result2.Loaded -> {
                        setLoaderStatusLoading()
                    }
                    is Result2.Success -> {
                        setLoaderStatusSuccess()
                        // A success with null data still sets the loader to SUCCESS, but posts and
                        // saves nothing.
                        it.data?.let {
                            mutableDeeplink.postValue(it)
                            saveDeeplink(it)
                        }
                    }
                    is Result2.Failure -> {
                        // A failure only changes the loader state; errorState and the deeplink are
                        // left as they were.
                        setLoaderStatusFail()
                    }
                }
            }
        }
    }

    /**
     * Overwrites any earlier value under the same key.
     */
    private fun saveDeeplink(deeplink: String) {
        AppRegistry.mAppPreferences.putString("pref_self_qr_code_deeplink", deeplink)
    }
}
