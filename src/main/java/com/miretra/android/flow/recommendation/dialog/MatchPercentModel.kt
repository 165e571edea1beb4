/*
 * Holds a user's id together with an integer match percentage for that user.
 */
package com.miretra.android.flow.recommendation.dialog

data class MatchPercentModel(
    val matchPercent: Int,
    val userId: String,
)
