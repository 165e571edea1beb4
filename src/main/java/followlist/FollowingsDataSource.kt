/*
 * Loads pages of followed users from UserRepo for Paging and passes the page key as the cursor.
 * Loading, success, failure and the empty state go to the ListCallback. The response cursor
 * becomes the next key, and an empty or null cursor ends paging. A failed response ends paging
 * with an empty page rather than an error.
 */
package followlist

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.callback.ListCallback
import com.miretra.android.appdata.dto.profile.following.FollowingItemDTO
import com.miretra.android.appdata.dto.profile.following.FollowingListResponseDTO
import com.miretra.android.longwalksnetwork.model.NetworkResult
import com.miretra.android.repository.UserRepo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.NoSuchElementException

class FollowingsDataSource(private val callback: ListCallback) :
        PagingSource<String, FollowingItemDTO>(), KoinComponent {

    private val repository: UserRepo by inject()

    override suspend fun load(params: LoadParams<String>): LoadResult<String, FollowingItemDTO> {
        try {
            // A null key, meaning the first load, is sent as an empty cursor. The elvis gives a
            // non-null value, so the !! below cannot fail.
            var cursor: String? = params.key?:""
            when(val response: NetworkResult<FollowingListResponseDTO> = repository.fetchFollowings(cursor!!)) {
                is NetworkResult.Success -> {
                    val listenItemResult: MutableList<FollowingItemDTO> = mutableListOf()
                    callback.onLoading()
                    callback.onSuccess()
                    // Example: cursor "abc" makes the next load request "abc", while an empty
                    // cursor becomes null and Paging stops appending.
                    cursor = if (response.data.cursor.isNullOrEmpty()) null else response.data.cursor
                    response.data.data?.let { if (it.isNotEmpty()) listenItemResult.addAll(it) }
                    if (response.data.emptyState != null) {
                        callback.onEmptyState(response.data.emptyState)
                    } else {
                        callback.onEmptyState(null)
                    }

                    return LoadResult.Page(listenItemResult, null, cursor)
                }
                else -> {
                    // Nulling the cursor leaves the empty page below without a next key, so no
                    // further page is requested.
                    cursor = null
                    callback.onLoading()
                    callback.onFailure()
                }
            }
            return LoadResult.Page(emptyList(), null, cursor)
        } catch (e: Exception) {
            // Exceptions from the fetch become a Paging error, unlike a failed response.
            return LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<String, FollowingItemDTO>): String? {
        // first() throws when no page has loaded yet; returning null then starts from the first
        // page.
        return try {
            state.pages.first().prevKey
        } catch (e: NoSuchElementException) {
            null
        }
    }

}
