/*
 * Loads pages of common followers for the user in userId from UserRepo for Paging. Each load sends
 * the page key as a cursor and reports loading, success or failure, and the response's empty
 * state, through the ListCallback. The server cursor is returned as the next key. userId is read
 * on every load, so it must be set before paging starts.
 */
package followlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.callback.ListCallback
import com.miretra.android.appdata.dto.profile.follower.FollowerItemDTO
import com.miretra.android.appdata.dto.profile.follower.FollowersListResponseDTO
import com.miretra.android.appdata.dto.response.listen.ListenListResponse
import com.miretra.android.longwalksnetwork.model.NetworkResult
import com.miretra.android.repository.UserRepo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CommonFollowersDataSource(private val callback: ListCallback) :
    PagingSource<String, FollowerItemDTO>(), KoinComponent {

    private val repository: UserRepo by inject()
    private val mutableEmptyState = MutableLiveData<ListenListResponse.EmptyState>()
    val emptyStateLiveData: LiveData<ListenListResponse.EmptyState> = mutableEmptyState
    var userId = ""

    override suspend fun load(params: LoadParams<String>): LoadResult<String, FollowerItemDTO> {

        try {
            // A null key means the first load, and it is sent to the repository as an empty
            // cursor.
            val key = params.key ?: ""
            when (val response: NetworkResult<FollowersListResponseDTO> =
                repository.fetchCommonFollowers(userId, key)) {
                is NetworkResult.Success -> {
                    val followers = mutableListOf<FollowerItemDTO>()
                    callback.onLoading()
                    callback.onSuccess()
                    val respData = response.data
                    val cursor = respData.cursor
                    // A null data list gives an empty page rather than an error.
                    respData.data?.let {
                        if (it.isNotEmpty()) {
                            followers.addAll(it)
                        }
                    }
                    // onEmptyState is called on every successful load, with null when the response
                    // has none, so the callback hears about each page's empty state.
                    if (respData.emptyState != null) {
                        callback.onEmptyState(respData.emptyState)
                    } else {
                        callback.onEmptyState(null)
                    }

                    // The server cursor becomes the next key unchanged, and a null cursor ends
                    // paging. There is no previous key, so the list only grows forward.
                    return LoadResult.Page(followers, null, cursor)
                }
                else -> {
                    callback.onLoading()
                    callback.onFailure()
                }
            }
        } catch (e: Exception) {
            // Any exception from the repository call becomes a Paging error instead of escaping
            // load.
            return LoadResult.Error(e)
        }
        // Only non-success results reach here: the callback reports failure and Paging gets an
        // error, so no page with an empty next key makes it load the first page again.
        return LoadResult.Error(Exception("Common followers request was not successful"))
    }

    override fun getRefreshKey(state: PagingState<String, FollowerItemDTO>): String? {
        // Pages carry no key of their own, so a refresh starts again from the first page
        return null
    }

}
