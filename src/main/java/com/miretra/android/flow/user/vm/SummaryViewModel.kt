/*
 * Fetches a weekly summary, or the posts of a week, in viewModelScope, and publishes either result
 * to the same weeklySummaryResponseLiveDataModel. Repository errors go to dispatchOnError through
 * the callback. A null result leaves the LiveData unchanged.
 */
package com.miretra.android.flow.user.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.miretra.android.appdata.dto.response.user.WeeklySummaryResponse
import com.miretra.android.flow.home.vm.SelectContactsViewModel
import kotlinx.coroutines.launch

class SummaryViewModel: SelectContactsViewModel() {

    val weeklySummaryResponseLiveDataModel=MutableLiveData<WeeklySummaryResponse>()

    /**
     * Null dates are sent as empty strings. The loader is set to loading first, and is set to
     * success only when a non-null result arrives.
     */
    fun getWeeklySummary(startDate: String?, endDate: String?, forceRefresh: Boolean?=null){
        setLoaderStatusLoading()
        viewModelScope.launch {
            val result =
                userRepo.getWeeklySummary(startDate.orEmpty(), endDate.orEmpty(), forceRefresh) { dispatchOnError(it) }
            result?.let {
                setLoaderStatusSuccess()
                weeklySummaryResponseLiveDataModel.value = result }
        }
    }
    /**
     * Unlike getWeeklySummary, this never changes the loader status. It writes to the same
     * LiveData, so observers cannot tell a detail result from a summary result.
     */
    fun getWeeklySummaryDetail(date: String,endDate: String?){
        viewModelScope.launch {
            val result =
                userRepo.getAllWeekPost(date,endDate) {
                    dispatchOnError(it)
                }

            result?.let {
                weeklySummaryResponseLiveDataModel.value = result }
        }
    }
}
