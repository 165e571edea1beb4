package app.chat.domain

import app.dispatch.Result2
import com.cometchat.pro.models.User

/**
 * The chat users the DM screens list: friends page by page, and a friends search.
 */
interface ChatFeatureRepository {
    suspend fun searchFriends(keyword: String, forceRefresh: Boolean): Result2<List<User>>

    suspend fun getFriends(forceRefresh: Boolean): Result2<List<User>>
}
