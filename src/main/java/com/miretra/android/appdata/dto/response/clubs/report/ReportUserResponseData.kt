/*
 * Carries a report response: an image, title and description, a call-to-action, the reported user
 * and whether blocking is offered.
 */
package com.miretra.android.appdata.dto.response.clubs.report

data class ReportUserResponseData(
    val type: String,
    val imageUrl: String,
    val title: String,
    val description: String,
    val cta: CTAData,
    val reportedUser: ReportedUserInfo,
    val isBlockUserEnabled: Boolean,
)
