/*
 * Holds member ids, a name and an image URL, while invitedNLW may be left out.
 */
package com.miretra.android.appdata.dto.request.group

data class CreateGroupRequest(
    val members: List<String>,
    val invitedNLW: List<InvitedNLWGroup>? = null,
    val name: String,
    val profileImageURL: String
)
