package com.miretra.android.longwalksdm.data.dto

/**
 * Request DTO for fetching recent conversation states
 */
data class RecentConvRequest(
    val userIds: List<String>?
)
