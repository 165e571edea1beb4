/*
 * Pairs a reported user's id with their ReportedUserProfile; neither field is nullable.
 */
package com.miretra.android.longwalksdm.data.dto

data class ReportedUserInfo(
    val profile: ReportedUserProfile,
    val userId: String
)
