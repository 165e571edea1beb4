package com.miretra.android.longwalksdm.data.dto

/**
 * Response DTO for recent conversation states
 */
data class RecentConvResponse(
    val data: RecentConvResponseData
)
