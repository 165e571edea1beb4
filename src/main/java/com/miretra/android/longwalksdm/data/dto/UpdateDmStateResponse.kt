/*
 * Carries the two directional DM state strings returned by an update.
 */
package com.miretra.android.longwalksdm.data.dto

data class UpdateDmStateResponse(
    val selfToOther: String, val otherToSelf: String
)
