/*
 * Holds the invite link string returned for a joined club.
 */
package com.miretra.android.appdata.dto.response.clubs.joined

data class InviteLinkData(
    val inviteLink: String
)
