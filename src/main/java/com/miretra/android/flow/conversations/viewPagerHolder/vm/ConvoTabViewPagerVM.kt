/*
 * Loads the group list and creates groups through GroupRepo, reporting progress through the base
 * loader status. Each call sets the loader to loading and subscribes. On success it marks the
 * loader done and publishes the result, and errors go to dispatchOnError. Subscriptions are held
 * in compositeDisposable.
 */
package com.miretra.android.flow.conversations.viewPagerHolder.vm

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.binding.addDisposable
import org.koin.core.component.inject
import com.miretra.android.appdata.dto.request.group.CreateGroupRequest
import com.miretra.android.appdata.dto.response.group.GroupInfoModel
import com.miretra.android.appdata.dto.response.group.GroupListResponse
import com.miretra.android.base.LWBaseViewModel
import com.miretra.android.repository.GroupRepo

class ConvoTabViewPagerVM : LWBaseViewModel() {

    private val groupRepo by inject<GroupRepo>()

    /**
     * Each call returns a fresh LiveData, so observers see only this request's result; it stays
     * empty on error.
     */
    fun createGroup(createGroupRequest: CreateGroupRequest): MutableLiveData<GroupInfoModel> {
        val data = MutableLiveData<GroupInfoModel>()
        setLoaderStatusLoading()
        compositeDisposable.addDisposable(
            groupRepo.createGroup(createGroupRequest)
                .subscribe({
                    setLoaderStatusSuccess()
                    data.postValue(it)
                }, { dispatchOnError(it) })
        )
        return data
    }

    /**
     * Shared across calls, so each getGroupList refresh replaces the previous list for every
     * observer.
     */
    val groupListLiveData =
        MutableLiveData<GroupListResponse>()

    fun getGroupList() {
        Log.i("listrefresh", "getGroupList called")

        setLoaderStatusLoading()
        compositeDisposable.addDisposable(
            groupRepo.getGroupList()
                .subscribe({
                    setLoaderStatusSuccess()
                    // This uses setValue rather than postValue, so this callback must run on the
                    // main thread.
                    groupListLiveData.value = it
                }, { dispatchOnError(it) })
        )
    }

}
