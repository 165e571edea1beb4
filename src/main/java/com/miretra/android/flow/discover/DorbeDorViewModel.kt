/*
 * Loads paged follow suggestions and the list of follow requests, publishing each through
 * LiveData. getFollowData fetches one page starting at the cursor nextToLoad, publishes it and
 * stores the next cursor. On a reset it also derives a location filter state from the place that
 * was sent. loadNextPage guards follow-up pages with paginationLoading and a non-null cursor.
 * getFollowRequest is independent and reports through the shared loader status.
 */
package com.miretra.android.flow.discover

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.miretra.android.appdata.dto.DorbeDorModel
import com.miretra.android.appdata.dto.activity.FollowRequestResponse
import com.miretra.android.flow.home.vm.HomeFeedViewModel
import com.miretra.android.flow.home.vm.SelectContactsViewModel
import com.miretra.android.longwalksnetwork.model.NetworkResult
import com.miretra.android.lwcommonui.widgets.filter.FilterPostWidget.FilterOption.PlaceInfo
import kotlinx.coroutines.launch

class DorbeDorViewModel : SelectContactsViewModel() {

    private var userId: String? = null
    private val data = MutableLiveData<DorbeDorModel>()
    var followRequestLiveData = MutableLiveData<FollowRequestResponse>()
    /**
     * Cursor for the next page. It is null before the first load, after a reset and after a page
     * that returned no cursor; loadNextPage does nothing while it is null.
     */
    var nextToLoad: String? = null
    /**
     * Set by loadNextPage and cleared as soon as the repository call returns, whether or not a
     * page arrived.
     */
    var paginationLoading = false
        private set
    private val _filterState: MutableLiveData<HomeFeedViewModel.LocationFilterState> = MutableLiveData()
    val filterState: LiveData<HomeFeedViewModel.LocationFilterState> = _filterState
    /**
     * Holds the place sent with the latest request, which the reset branch checks to choose a
     * filter state.
     */
    private var placeInfoSentInFilter: PlaceInfo? = null
    val followSuggestionsLiveData: LiveData<DorbeDorModel>
        get() = data

    fun getFollowData(resetList: Boolean = false, placeInfo: PlaceInfo? = null) {
        placeInfoSentInFilter = placeInfo
        if (resetList) {
            nextToLoad = null
        }
        // The loader only switches to loading for a first page, not when pages are appended.
        if (nextToLoad == null) {
            setLoaderStatusLoading()
        }
        viewModelScope.launch {
            val umodel = homeRepo.getFollowSuggestions(nextToLoad, placeInfo) { e ->
                dispatchOnError(e)
            }
            // Cleared before the null check, so a page that yields no result does not block later
            // loadNextPage calls.
            paginationLoading = false
            // Only a non-null result updates the list and the cursor.
            umodel?.also {
                setLoaderStatusSuccess()
                data.value = it
                nextToLoad = it.cursor
                paginationLoading = false
                // Filter state is only recomputed on a reset. For example, a place with a city
                // name uses the response's filterType, a country-only place uses ONLY_COUNTRY, and
                // no place uses NO_FILTER, with a flag saying whether count > 0.
                if (resetList) {
                    if (!placeInfoSentInFilter?.cityName.isNullOrEmpty()) {
                        _filterState.value =
                            HomeFeedViewModel.LocationFilterState(it.filterType, it.count > 0)
                    } else if (placeInfoSentInFilter?.isCountryOnly() == true) {
                        _filterState.value =
                            HomeFeedViewModel.LocationFilterState(
                                HomeFeedViewModel.LocationFilterState.FilterCriteria.ONLY_COUNTRY.criteria,
                                it.count > 0
                            )
                    } else {
                        _filterState.value =
                            HomeFeedViewModel.LocationFilterState(
                                HomeFeedViewModel.LocationFilterState.FilterCriteria.NO_FILTER.criteria,
                                it.count > 0
                            )
                    }
                }
            }
        }
    }

    fun getFollowRequest() {
        setLoaderStatusLoading()
        viewModelScope.launch(coroutineExceptionHandler) {
            val response = userRepo.getFollowRequested()
            if (response is NetworkResult.Success) {
                setLoaderStatusSuccess()
                followRequestLiveData.value = response.data as FollowRequestResponse
            } else if (response is NetworkResult.Error) {
                setLoaderStatusFail()
                handleErrorObj(response)
            }
        }
    }

    fun loadNextPage(placeInfo: PlaceInfo? = null) {
        // With a cursor present and nothing loading, this sets the flag and fetches from that
        // cursor, and further calls are ignored until the call returns.
        if (paginationLoading == false && nextToLoad != null) {
            paginationLoading = true
            getFollowData(placeInfo = placeInfo)
        }
    }
}
