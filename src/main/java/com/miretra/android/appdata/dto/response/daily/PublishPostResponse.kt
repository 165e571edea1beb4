package com.miretra.android.appdata.dto.response.daily

/**
 * Response Body JSON
 *
 * @property id is the post id
 */
data class PublishPostResponse(
    val id: String,
    val message: String
)
