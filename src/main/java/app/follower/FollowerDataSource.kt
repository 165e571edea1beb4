/*
 * Loads the follower list one page at a time from UserRepo, keyed by a string cursor, and reports
 * each load to the callback. The first load has a null key and sends an empty cursor. Each
 * successful response supplies the cursor for the next page. Pages never have a previous key, so
 * paging only moves forward.
 */
package app.follower

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.callback.ListCallback as FollowerCallback
import com.miretra.android.appdata.dto.profile.follower.FollowerItemDTO
import com.miretra.android.appdata.dto.response.listen.ListenListResponse
import com.miretra.android.longwalksnetwork.model.NetworkResult
import com.miretra.android.repository.UserRepo
import org.koin.core.component.KoinComponent

class FollowerDataSource(private val callback: FollowerCallback) :
    PagingSource<String, FollowerItemDTO>(), KoinComponent {

    // resolves UserRepo from the root scope on first use
    private val userRepoLazy: Lazy<UserRepo> = lazy(mode = LazyThreadSafetyMode.NONE) {
        getKoin().get(UserRepo::class, null, null)
    }

    private fun getUserRepo() = userRepoLazy.value

     private val emptyStateData = MutableLiveData<ListenListResponse.EmptyState>()

    val emptyState : LiveData<ListenListResponse.EmptyState> = emptyStateData

    override suspend fun load(params: LoadParams<String>): LoadResult<String, FollowerItemDTO> {
        return try {
            val currentPageKey : String = params.key ?: ""
            val response = getUserRepo().fetchFollowers(currentPageKey)
            val followerList = mutableListOf<FollowerItemDTO>()
            var nextPageKey : String ?= ""
            // This is called after the fetch has already returned, so onSuccess or onFailure
            // follows it at once.
            callback.onLoading()
            if(response is NetworkResult.Success){
                callback.onSuccess()
                response.data.let {
                    // The response cursor becomes the page's next key. For example, a cursor "c2"
                    // makes Paging call load with key "c2", and a null cursor ends the list.
                    nextPageKey = it.cursor
                    // Null or empty data gives an empty page, but the cursor and the empty state
                    // are still passed on.
                    if (!it.data.isNullOrEmpty()) {
                        followerList.addAll(it.data)
                    }
                    callback.onEmptyState(it.emptyState)
                }
            }else{
                // Any result other than Success counts as a failure. An exception from the fetch
                // or from a callback skips onFailure and becomes LoadResult.Error in the catch
                // below.
                callback.onFailure()
                return LoadResult.Error(Exception("Followers request was not successful"))
            }
            LoadResult.Page(followerList, null, nextPageKey)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<String, FollowerItemDTO>): String? {
        return try {
            // Refresh resumes from the first loaded page's own start (its prevKey, always null). With no pages, first()
            // throws, and refresh starts with a null key.
            val nextKey = state.pages.first().prevKey
            nextKey
        }catch (e: NoSuchElementException){
            null
        }
    }

}
