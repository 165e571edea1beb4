/*
 * Fetches the emoji list for a feed item by its feedId, switching to the IO dispatcher so callers
 * may start it from the main thread.
 */
package com.miretra.android.repository

import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.response.emoji.EmojiListResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ClubsRepo.getClubEmojiDetail(feedId: String): EmojiListResponse {
    return withContext(Dispatchers.IO) {
        NewNetworkManager.retrofit.getClubEmojiDetail(
            feedId = feedId
        )
    }
}
