/*
 * Serializable holder for one nullable title, given a non-null default when absent.
 */
package com.miretra.android.appdata.dto.profile

import kotlinx.serialization.Serializable

@Serializable
data class PublicAccountEmptyStateDTO(
    val title: String? = "",
)
