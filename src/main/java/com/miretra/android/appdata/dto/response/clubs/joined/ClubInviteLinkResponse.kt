/*
 * Holds a club invite link, with share text that may be null.
 */
package com.miretra.android.appdata.dto.response.clubs.joined

data class ClubInviteLinkResponse(
    val inviteLink: String,
    val shareText: String?,
)
