/*
 * Serializable follow-request payload: item list and count may be omitted in input, imageURL is
 * required.
 */
package com.miretra.android.appdata.dto.activity

import kotlinx.serialization.Serializable

@Serializable
data class FollowRequestResponse constructor(
    val data: List<FollowRequestItem>? = null,
    val count: Int = 0,
    val imageURL: String
)
