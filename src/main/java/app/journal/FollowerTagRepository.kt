/*
 * Fetches the taggable user list for a search query from the API service on the IO context. Any
 * thrown error goes to the caller's callback, and the method returns null instead of rethrowing.
 */
package app.journal

import app.api.ApiProvider
import app.binding.runOnIo
import com.miretra.android.lwcore.model.TaggableUserListResponse

class FollowerTagRepository {

    suspend fun getTaggableUserList(
        searchQuery: String,
        handleError: (error: Throwable) -> Unit
    ): TaggableUserListResponse? {
        return try {
            runOnIo {
                return@runOnIo ApiProvider.getService().getTaggableUserList(
                    searchQuery
                )
            }
        } catch (error: Throwable) {
            handleError(error)
            null
        }
    }

}
