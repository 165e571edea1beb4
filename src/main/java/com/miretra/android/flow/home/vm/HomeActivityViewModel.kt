/*
 * Refreshes the locally stored super-ambassador map from the Firebase comment repository:
 * syncSuperAmbassadorList launches a coroutine on the IO dispatcher in the view model's scope,
 * fetches the map and writes it into AppPrefs.
 */
package com.miretra.android.flow.home.vm

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.firebase.FirebaseCommentRepoNew
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

class HomeActivityViewModel : ViewModel(), KoinComponent {

    /**
     * This view model passes itself as the KoinComponent; the lookup runs on the first sync only.
     */
    val firebaseCommentRepoNew: FirebaseCommentRepoNew by lazy(LazyThreadSafetyMode.NONE) { FirebaseCommentRepoProvider(this, null, null)() as FirebaseCommentRepoNew }

    fun syncSuperAmbassadorList() {
        viewModelScope.launch(Dispatchers.IO) {
            // The repository is first touched here, on an IO thread, so the Koin lookup behind the
            // lazy property also runs off the main thread.
            val map = firebaseCommentRepoNew.updateLocalPrefForSuperAmbassadorUsers()
            Log.i("superAmbassadors", "list of superAmbassadorsMap from firebase db : $map")
            AppPrefs.superAmbassadorsMap = map
        }
    }
}
