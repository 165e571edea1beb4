/*
 * Serves the follower list of the user in otherUserId as paged data for the shared
 * FollowerListAdapter. A Pager builds a CommonFollowersDataSource on each load or refresh, and the
 * data source reports loading, success, failure and empty state through the inner callback. These
 * events drive the loader status and the emptyState LiveData. getFollowers starts collection once
 * and reloadFollowers refreshes the adapter.
 */
package com.miretra.android.flow.user.ui.follow.followers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.follower.FollowerListAdapter
import com.miretra.android.appdata.dto.profile.follower.FollowerItemDTO
import com.miretra.android.appdata.dto.response.listen.ListenListResponse
import com.miretra.android.base.LWBaseViewModel
import followlist.CommonFollowersDataSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.callback.ListCallback as DataSourceCallback

class CommonFollowersViewModel : LWBaseViewModel() {

    /**
     * Inner so it can write the view model's private LiveData and loader status from data-source
     * events.
     */
    inner class ViewModelCallback : DataSourceCallback {
        override fun onEmptyState(emptyState: ListenListResponse.EmptyState?) {
            _emptyState.value = emptyState
        }

        override fun onLoading() {
            setLoaderStatusLoading()
        }

        override fun onFailure() {
            setLoaderStatusFail()
        }

        override fun onSuccess() {
            setLoaderStatusSuccess()
        }
    }

    private val _emptyState = MutableLiveData<ListenListResponse.EmptyState?>()
    val emptyState: LiveData<ListenListResponse.EmptyState?> = _emptyState
    private val callback = ViewModelCallback()
    var otherUserId = ""
    val adapter = FollowerListAdapter(FollowerListAdapter.FollowerDiffCallback)
    /**
     * Lazy and cachedIn the viewModelScope, so loaded pages survive the fragment view being
     * recreated; each new source copies otherUserId at creation, so a refresh picks up its current
     * value.
     */
    val flow: Flow<PagingData<FollowerItemDTO>> by lazy {
        Pager(
            config = PagingConfig(
                pageSize = 20
            ), pagingSourceFactory = {
                CommonFollowersDataSource(callback).also {
                    it.userId = otherUserId
                }
            }).flow.cachedIn(viewModelScope)
    }

    private var followersJob: Job? = null

    /**
     * Cancelling the old job keeps a single collector feeding the adapter; collectLatest drops an
     * unfinished submit when newer PagingData arrives.
     */
    fun getFollowers() {
        followersJob?.cancel()
        followersJob = viewModelScope.launch {
            flow.collectLatest {
                adapter.submitData(it)
            }
        }
    }

    /**
     * The adapter invalidates the current source, and the pager factory then builds a fresh one
     * that starts again from the first page.
     */
    fun reloadFollowers() {
        adapter.refresh()
    }
}
