/*
 * Pairs a type string with a required delay_time stored as a Double.
 */
package com.miretra.android.appdata.dto.remoteConfigModel

data class RCAutomatedFollowRequestModel(
    val delay_time: Double,
    val type: String,
)
