/*
 * Loads pages of previous-week data from PreviousPathRepo inside viewModelScope and publishes each
 * successful response through dateLiveData. The next page's cursor, nextToLoad, comes from the
 * last response's next field. The paginationLoading flag makes loadNextPage start only one page
 * request at a time, until the success or error path clears it.
 */
package com.miretra.android.flow.previousPath.vm

import android.annotation.SuppressLint

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.miretra.android.appdata.dto.response.weeklyHeader.PreviousWeekResponse
import com.miretra.android.flow.home.vm.SelectContactsViewModel
import com.miretra.android.repository.previousPath.PreviousPathRepo

import kotlinx.coroutines.launch

import org.koin.core.component.inject

class PreviousPathViewModel : SelectContactsViewModel() {

    /*--- Private Variables ----*/

    private val previousPathRepo: PreviousPathRepo by inject()

    /*--- Public Variables ---*/

    var selectedDatePos = -1

    /**
     * Cursor passed to the repository on every request, first page included. Each successful
     * response replaces it with its own next value, and a null value makes loadNextPage do
     * nothing.
     */
    var nextToLoad: String? = null

    private val data = MutableLiveData<PreviousWeekResponse>()

    /*--- Public Methods ---*/

    fun getDatesData(isPagination: Boolean) {
        setLoaderStatusLoading()
        viewModelScope.launch {
            // The trailing lambda is the error path: it clears paginationLoading so a later
            // loadNextPage can try again, then hands the error to dispatchOnError. Only a non-null
            // result reaches onResponseSuccess.
            previousPathRepo.getDatesResponse(isPagination, nextToLoad){
                paginationLoading = false
                dispatchOnError(it)
            }?.also {
                onResponseSuccess(it)
            }
        }
    }

    /*--- Livedata ---*/

    val dateLiveData: LiveData<PreviousWeekResponse>
        get() = data

    /*--- Pagination state ---*/

    var paginationLoading = false
        private set

    fun loadNextPage() {
        // Stops page requests from overlapping. The success and error paths clear the flag.
        if (!paginationLoading && nextToLoad != null) {
            paginationLoading = true
            getDatesData(true)
        }
    }

    /*--- Private methods ---*/

    @SuppressLint("NullSafeMutableLiveData")
    private fun onResponseSuccess(it: PreviousWeekResponse) {
        setLoaderStatusSuccess()
        // The cursor is updated before the LiveData value is set, so an observer that asks for the
        // next page on this emission already uses the new cursor.
        nextToLoad = it.next
        data.value = it
        paginationLoading = false
    }
}
