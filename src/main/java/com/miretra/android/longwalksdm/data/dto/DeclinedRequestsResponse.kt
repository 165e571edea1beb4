package com.miretra.android.longwalksdm.data.dto

/**
 * Reply carrying a state string plus declined-request entries; data may be null.
 */
data class DeclinedRequestsResponse(
    val state: String,
    val data: List<DeclinedRequestsResponseData>?
)
