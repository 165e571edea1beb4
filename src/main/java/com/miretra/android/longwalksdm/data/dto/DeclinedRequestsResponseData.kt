package com.miretra.android.longwalksdm.data.dto

/**
 * One declined-request entry; every field is nullable and may be absent.
 */
data class DeclinedRequestsResponseData(
    val userId: String?,
    val firstName: String?,
    val lastName: String?,
    val profileImageURL: String?,
)
