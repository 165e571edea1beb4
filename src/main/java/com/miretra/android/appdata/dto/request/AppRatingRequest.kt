/*
 * Carries a numeric rating score and free-text feedback as one request body.
 */
package com.miretra.android.appdata.dto.request

data class AppRatingRequest(
        val ratingScore: Float,
        val feedback: String
)
