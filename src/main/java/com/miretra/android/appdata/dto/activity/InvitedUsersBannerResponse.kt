/*
 * Wraps the banner content under a required data field for decoding.
 */
package com.miretra.android.appdata.dto.activity

import kotlinx.serialization.Serializable

@Serializable
data class InvitedUsersBannerResponse(
    val data: InvitedUsersBannerData,
)
