package com.miretra.android.longwalksdm.data.dto

/**
 * Request DTO for updating conversation state
 */
data class UpdateDmStateRequest(
    val otherUserId: String,  // Target user ID
    val state: String
)
