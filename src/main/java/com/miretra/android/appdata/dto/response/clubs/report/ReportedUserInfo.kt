/*
 * Pairs a reported user's id with their profile details.
 */
package com.miretra.android.appdata.dto.response.clubs.report

data class ReportedUserInfo(
    val profile: ReportedUserProfile,
    val userId: String,
)
