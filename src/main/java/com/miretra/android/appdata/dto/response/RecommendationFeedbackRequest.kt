/*
 * Request body with an optional feedback action and target user id.
 */
package com.miretra.android.appdata.dto.response

data class RecommendationFeedbackRequest(
    val action: String? = null,
    val actionToUserId: String? = null
)
