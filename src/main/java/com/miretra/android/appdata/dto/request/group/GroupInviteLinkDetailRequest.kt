/*
 * Wraps a single required invite link string.
 */
package com.miretra.android.appdata.dto.request.group

data class GroupInviteLinkDetailRequest(
    val inviteLink : String
)
