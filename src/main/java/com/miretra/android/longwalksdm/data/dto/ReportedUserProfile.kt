/*
 * Holds first name, last name and profile image URL as required strings.
 */
package com.miretra.android.longwalksdm.data.dto

data class ReportedUserProfile(
    val firstName: String,
    val lastName: String,
    val profileImageURL: String
)
