package app.callback

import com.miretra.android.appdata.dto.response.listen.ListenListResponse

/**
 * How a paged list's data source reports its load state to the view model that owns it
 * (followers, common followers, followings).
 */
interface ListCallback {
    fun onLoading()

    fun onSuccess()

    fun onFailure()

    fun onEmptyState(state: ListenListResponse.EmptyState?)
}
