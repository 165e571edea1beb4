/*
 * Loads the list of group avatar images from GroupRepo and publishes it through mutableLiveData,
 * sending failures to the base dispatchOnError.
 */
package com.miretra.android.flow.group.vm

import androidx.lifecycle.MutableLiveData
import com.miretra.android.appdata.dto.response.group.ImageAvatarListResponse
import com.miretra.android.base.LWBaseViewModel
import com.miretra.android.repository.GroupRepo
import app.binding.addDisposable

class GroupAvatarImageVM : LWBaseViewModel() {

    val groupRepo: GroupRepo by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<GroupRepo>() }

    val mutableLiveData = MutableLiveData<ImageAvatarListResponse>()

    /**
     * Each call adds a new subscription and overwrites mutableLiveData on success, without first
     * setting the loader to loading.
     */
    fun getGroupImageAvatarList() {
        compositeDisposable.addDisposable(
            groupRepo.getGroupImageAvatarList()
                .subscribe({
                    setLoaderStatusSuccess()
                    mutableLiveData.value = it
                }, ::dispatchOnError)
        )
    }

}
