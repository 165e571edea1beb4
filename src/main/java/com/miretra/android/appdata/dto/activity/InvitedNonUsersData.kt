/*
 * Serializable wrapper around a required, non-null list of NonLwUsers entries.
 */
package com.miretra.android.appdata.dto.activity

import kotlinx.serialization.Serializable

@Serializable
data class InvitedNonUsersData(
    val data: List<NonLwUsers>
)
