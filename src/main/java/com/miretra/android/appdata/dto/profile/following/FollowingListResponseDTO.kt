/*
 * Models one page of a following list: the entries, a cursor string and optional empty-state
 * content.
 */
package com.miretra.android.appdata.dto.profile.following

import com.miretra.android.appdata.dto.response.listen.ListenListResponse
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so missing keys still decode.
 */
@Serializable
data class FollowingListResponseDTO(
    val data: List<FollowingItemDTO>? = null,
    val cursor: String? = null,
    val emptyState: ListenListResponse.EmptyState? = null
    )
