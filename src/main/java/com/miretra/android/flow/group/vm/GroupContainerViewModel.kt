/*
 * Exposes an integer LiveData for an activity badge, taken once from FirebaseSources when the view
 * model is created.
 */
package com.miretra.android.flow.group.vm

import androidx.lifecycle.LiveData
import com.miretra.android.base.LWBaseViewModel
import com.miretra.android.data.firebase.FirebaseSources

class GroupContainerViewModel : LWBaseViewModel() {

    lateinit var activityLiveData: LiveData<Int>


    init {
        setupActivityBadge()
    }


    private fun setupActivityBadge() {
        activityLiveData = FirebaseSources.registerActivityBadgeObserver()
    }


}
