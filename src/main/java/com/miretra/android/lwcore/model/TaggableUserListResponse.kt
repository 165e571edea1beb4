/*
 * Response that pairs a count with the list of users who can be tagged.
 */
package com.miretra.android.lwcore.model

data class TaggableUserListResponse(
    val count: Int,
    val data: List<TaggableUserModel>
)
