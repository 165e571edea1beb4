/*
 * Pairs optional badge data, null by default, with required Streaks values.
 */
package com.miretra.android.data.model.user

data class StepsResponse(
    var badges : Badges? = null,
    val streaks: Streaks,
)
