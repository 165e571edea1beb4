/*
 * Fetches onboarding checklist details and disables the checklist through the retrofit service
 * held by NewNetworkManager. In both calls, anything thrown is handed to a callback and the call
 * returns null.
 */
package app.onboarding.checklist

import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.onboarding.ObChecklistUiData
import kotlinx.coroutines.coroutineScope

class ObChecklistDetailsRepo {

    /**
     * On success, returns the details for screenName. Any Throwable, including coroutine
     * cancellation, goes to onError and then null is returned.
     */
    suspend fun getObChecklistDetails(screenName: String, onError: (e: Throwable) -> Unit): ObChecklistUiData? {
        return try {
            coroutineScope {
                NewNetworkManager.retrofit.getObCheckListDetails(screenName)
            }
        } catch (throwable: Throwable) {
            onError(throwable)
            null
        }
    }

    // Returns null when the call failed.
    suspend fun disableObChecklist(onFinish: (e: Throwable) -> Unit): Unit? {
        return try {
            // The Unit type argument makes success return Unit. onFinish runs only when the call
            // throws.
            coroutineScope<Unit> {
                NewNetworkManager.retrofit.disableObCheckListFlow()
            }
        } catch (throwable: Throwable) {
            onFinish(throwable)
            null
        }
    }
}
