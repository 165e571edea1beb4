/*
 * Serializable payload carrying a list of InvitedUsers, section and screen title strings, and a
 * cursor string that may be null.
 */
package com.miretra.android.appdata.dto.activity

import kotlinx.serialization.Serializable

@Serializable
data class InvitedUsersResponse (
    val data: List<InvitedUsers>,
    val sectionTitle: String,
    val screenTitle: String,
    val cursor: String?
)
