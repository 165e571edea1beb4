/*
 * Feeds a paged list of emoji supporters into one adapter and exposes the list's title, top
 * supporters and item clicks as LiveData. Each data source the pager creates reports the title and
 * top supporters through a callback. loadEmojiSupporters collects the current flow into the
 * adapter, and reloadEmojiSupporters rebuilds the flow in a fresh scope before loading it.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.miretra.android.appdata.dto.response.emoji.EmojiListResponse
import com.miretra.android.base.LWBaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class EmojiSupportersViewModel : LWBaseViewModel() {

    companion object {
        const val PAGE_SIZE = 10
    }

    /**
     * Read each time the pager creates a new EmojiDataSource, so set it before the first load or a
     * reload.
     */
    var fromBottomSheet = false

    private val _topSupporters = MutableLiveData<List<EmojiListResponse.Data>>()
    val topSupporters: LiveData<List<EmojiListResponse.Data>> = _topSupporters

    private val _supporterClicked = MutableLiveData<Pair<Int, EmojiListResponse.Data>>()
    val supporterClicked: LiveData<Pair<Int, EmojiListResponse.Data>> = _supporterClicked

    /**
     * Each click is posted to supporterClicked as its position paired with the item.
     */
    var adapter = EmojiListAdapter(EmojiListAdapter.EmojiDiffCallback) { i, member ->
        _supporterClicked.postValue(i to member)
    }

    private var loadJob: Job? = null

    /**
     * Holds the cache of the flow built by the last reload; null until the first reload.
     */
    private var pagerScope: CoroutineScope? = null

    private val _title = MutableLiveData<String>()
    val title: LiveData<String> = _title

    /**
     * postValue lets the data source callback run off the main thread.
     */
    var flow: Flow<PagingData<EmojiListResponse.Data>> = Pager(PagingConfig(pageSize = PAGE_SIZE)) {
        EmojiDataSource(fromBottomSheet) { title, topSupporters ->
            _title.postValue(title)
            _topSupporters.postValue(topSupporters)
        }
    }.flow.cachedIn(viewModelScope)


    fun onDestroy(lifecycleOwner: LifecycleOwner) {
        topSupporters.removeObservers(lifecycleOwner)
        supporterClicked.removeObservers(lifecycleOwner)
    }

    fun reloadEmojiSupporters() {
        pagerScope?.cancel()
        // The SupervisorJob is parented to the view model's Job, so this scope is cancelled with
        // the view model and can also be cancelled alone on the next reload.
        val scope = CoroutineScope(viewModelScope.coroutineContext + SupervisorJob(viewModelScope.coroutineContext[Job]))
        pagerScope = scope
        flow = Pager(PagingConfig(pageSize = PAGE_SIZE)) {
            EmojiDataSource(fromBottomSheet) { title, topSupporters ->
                _title.postValue(title)
                _topSupporters.postValue(topSupporters)
            }
        }.flow.cachedIn(scope)
        loadEmojiSupporters()
    }

    fun loadEmojiSupporters() {
        // Cancelling the previous collection keeps a single flow submitting to the adapter.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // collectLatest abandons an unfinished submitData once a newer PagingData arrives.
            flow.collectLatest {
                adapter.submitData(it)
            }
        }
    }



}
