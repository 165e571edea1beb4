/*
 * Holds a reported user's first name, last name and profile image URL.
 */
package com.miretra.android.appdata.dto.response.clubs.report

data class ReportedUserProfile(
    val firstName: String,
    val lastName: String,
    val profileImageURL: String,
)
