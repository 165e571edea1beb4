/*
 * Wraps a nullable list of per-user states returned inside RecentConvResponse.
 */
package com.miretra.android.longwalksdm.data.dto

data class RecentConvResponseData(
    val userStates: List<RecentUserState>?
)
