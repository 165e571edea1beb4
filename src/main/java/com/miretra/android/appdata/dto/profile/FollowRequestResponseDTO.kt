/*
 * Serializable follow-request payload: optional text plus up to two nullable Cta entries.
 */
package com.miretra.android.appdata.dto.profile

import kotlinx.serialization.Serializable

@Serializable
data class FollowRequestResponseDTO(
    val requestString: String? = "",
    val cta1: Cta? = null,
    val cta2: Cta? = null
)
