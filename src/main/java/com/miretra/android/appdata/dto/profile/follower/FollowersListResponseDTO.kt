/*
 * Serializable page of follower items with an optional cursor string and empty-state block; each
 * field defaults to null when its key is missing from the input.
 */
package com.miretra.android.appdata.dto.profile.follower

import com.miretra.android.appdata.dto.response.listen.ListenListResponse
import kotlinx.serialization.Serializable

@Serializable
data class FollowersListResponseDTO(
    val data: List<FollowerItemDTO>? = null,
    val cursor: String? = null,
    val emptyState: ListenListResponse.EmptyState? = null
)
