package com.miretra.android.flow.user.ui.follow.followers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.callback.ListCallback as FollowerCallback
import app.follower.FollowerDataSource
import app.follower.FollowerListAdapter
import com.miretra.android.appdata.dto.response.listen.ListenListResponse
import com.miretra.android.base.LWBaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class FollowersViewModel : LWBaseViewModel() {

    /**
     * to capture empty response message
     */
    private var _emptyState = MutableLiveData<ListenListResponse.EmptyState?>()
    val emptyState : LiveData<ListenListResponse.EmptyState?> = _emptyState

    /**
     * The paging source reports loader and empty state through this; setting LiveData.value
     * requires the main thread.
     */
    private val callback = object : FollowerCallback{
        override fun onEmptyState(data: ListenListResponse.EmptyState?) {
           _emptyState.value = data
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

    // collection currently feeding the adapter
    private var followersJob: Job? = null

    // to be set to UI, supplies the follower items
    var adapter = FollowerListAdapter(
        diffCallback = FollowerListAdapter.FollowerDiffCallback
    )

    /**
     * flow for generating data pages
     */
    var flow = Pager(PagingConfig(pageSize = 20)) {
        // cachedIn keeps loaded pages in viewModelScope, so a recreated view collects them without
        // refetching.
        FollowerDataSource(callback);
    }.flow.cachedIn(viewModelScope)

    // to reload the followers
    fun reloadFollowers() {

        // reset the adapter
        adapter =
            FollowerListAdapter(diffCallback = FollowerListAdapter.FollowerDiffCallback)

        // reset Pager
        flow = Pager(PagingConfig(pageSize = 20)) {
            FollowerDataSource(callback);
        }.flow.cachedIn(viewModelScope)

        getFollowers()
    }

    /**
     * to capture the followers data and display in the adapter
     */
    fun getFollowers(){
        followersJob?.cancel()
        followersJob = viewModelScope.launch {
            // collectLatest cancels submitData for an older PagingData once a newer one is
            // emitted.
            flow.collectLatest {
                adapter.submitData(it)
            }
        }
    }

    /**
     * to handle visibility of progress dialog
     */
    fun showProgress(){
        setLoaderStatusLoading()
    }

    /**
     * to hide the progress dialog
     */
    fun hideProgress(){
        setLoaderStatusSuccess()
    }
}
