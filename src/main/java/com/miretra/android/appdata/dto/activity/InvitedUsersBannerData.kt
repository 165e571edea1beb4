/*
 * Carries the invited-users banner content; only the count has a default (0) when absent.
 */
package com.miretra.android.appdata.dto.activity

import kotlinx.serialization.Serializable

@Serializable
data class InvitedUsersBannerData(
    val invitedLwUsersCount: Int = 0,
    val displayCount: String,
    val title: String,
    val subTitle: String,
    val imageURL: String,
)
