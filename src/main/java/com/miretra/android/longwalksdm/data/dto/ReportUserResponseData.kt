/*
 * Holds the type, image URL, title, description, CTAData, reported user's info and an
 * isBlockUserEnabled flag.
 */
package com.miretra.android.longwalksdm.data.dto

data class ReportUserResponseData(
    val type: String,
    val imageUrl: String,
    val title: String,
    val description: String,
    val cta: CTAData,
    val reportedUser: ReportedUserInfo,
    val isBlockUserEnabled: Boolean
)
