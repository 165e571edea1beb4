/*
 * Serializable pair of optional image URL and title, both defaulting to null.
 */
package com.miretra.android.appdata.dto.profile

import kotlinx.serialization.Serializable

@Serializable
data class PrivateAccountLockedStateDTO(
    val imageURL: String? = null,
    val title: String? = null,
)
