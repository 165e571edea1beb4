/*
 * Fetches the given user's posts from the repository, with null as the second argument, and
 * returns the network result unchanged.
 */
package com.miretra.android.flow.other_user_profile

import com.miretra.android.appdata.dto.response.clubs.OtherUserPostsResponse
import com.miretra.android.longwalksnetwork.model.NetworkResult

internal suspend fun OtherUserDetailsViewModel.loadOtherUserPosts(userId: String): NetworkResult<OtherUserPostsResponse>? {
    return userRepo.fetchOtherUserPosts(userId, null).let { apiResponse ->
        apiResponse
    }
}
