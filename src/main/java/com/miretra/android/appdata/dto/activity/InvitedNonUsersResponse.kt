/*
 * Serializable response whose nullable invitedNonUsers can hold null instead of the
 * InvitedNonUsersData wrapper.
 */
package com.miretra.android.appdata.dto.activity

import kotlinx.serialization.Serializable

@Serializable
data class InvitedNonUsersResponse(
    val invitedNonUsers: InvitedNonUsersData?,
)
