/*
 * Supplies the followings screen with a paging adapter and a Pager-backed flow of pages, feeding
 * the data source's loading and empty-state reports into the base view model's loader status and
 * an empty-state LiveData. getFollowings starts a single collector that pushes each PagingData
 * into the adapter. reloadFollowings swaps in a fresh adapter and Pager before collecting again,
 * so the fragment must re-attach the adapter afterwards.
 */
package com.miretra.android.flow.user.ui.follow.followings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.miretra.android.appdata.dto.response.listen.ListenListResponse
import com.miretra.android.base.LWBaseViewModel
import followlist.FollowingsDataSource
import followlist.FollowingsAdapter as FollowingsPagingAdapter
import followlist.FollowingsAdapter.FollowingDiffCallback
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.callback.ListCallback as ListLoadCallback

class FollowingsViewModel : LWBaseViewModel() {

    private var _emptyState = MutableLiveData<ListenListResponse.EmptyState?>()
    val emptyState: LiveData<ListenListResponse.EmptyState?> = _emptyState

    /**
     * Handed to each FollowingsDataSource so that paging progress updates the shared loader
     * status. postValue lets the source report an empty state from any thread.
     */
    private val callback = object : ListLoadCallback {

        override fun onEmptyState(state: ListenListResponse.EmptyState?) {
            _emptyState.postValue(state)
        }

        override fun onLoading() {
            this@FollowingsViewModel.setLoaderStatusLoading()
        }

        override fun onFailure() {
            this@FollowingsViewModel.setLoaderStatusFail()
        }

        override fun onSuccess() {
            this@FollowingsViewModel.setLoaderStatusSuccess()
        }
    }

    var adapter: FollowingsPagingAdapter =
        FollowingsPagingAdapter(differCallback = FollowingDiffCallback)

    /**
     * Requests 20 items per page. cachedIn keeps loaded pages for the life of viewModelScope.
     */
    var flow =
        Pager(PagingConfig(20), pagingSourceFactory = {
            FollowingsDataSource(callback)
        }).flow.cachedIn(viewModelScope)

    private var followingsJob: Job? = null

    fun getFollowings() {
        this.setLoaderStatusLoading()
        // Cancelling the previous job leaves exactly one collector submitting to the adapter.
        followingsJob?.cancel()
        followingsJob = viewModelScope.launch {
            flow
                .collectLatest {
                    // Reports success on every new PagingData and then submits it. collectLatest
                    // cancels an unfinished submitData when newer data arrives.
                    this@FollowingsViewModel.setLoaderStatusSuccess()
                    adapter.submitData(it)
                }
        }
    }

    fun reloadFollowings() {
        // A new data source is built through the fresh Pager, so pages start again from the first
        // page instead of coming from the old cache.
        adapter = FollowingsPagingAdapter(differCallback = FollowingDiffCallback)

        flow =
            Pager(PagingConfig(20), pagingSourceFactory = {
                FollowingsDataSource(callback)
            }).flow.cachedIn(viewModelScope)
        this.getFollowings()
    }

    fun hideProgress() {
        setLoaderStatusSuccess()
    }

    fun showProgress() {
        setLoaderStatusLoading()
    }
}
