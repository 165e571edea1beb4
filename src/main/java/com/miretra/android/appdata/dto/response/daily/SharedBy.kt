/*
 * Pairs a user id with that user's profile and a summary.
 */
package com.miretra.android.appdata.dto.response.daily

data class SharedBy(
    val profile: ProfileShared,
    val summary: String,
    val userId: String
)
