/*
 * Describes one club for kotlinx.serialization.
 */
package com.miretra.android.appdata.dto.response.daily

import kotlinx.serialization.Serializable

/**
 * Only isLocked has a default, so every other field must be present when decoding, and a missing
 * isLocked becomes false.
 */
@Serializable
data class ClubInfoModel(
    val _id: String,
    val clubId: String,
    val title: String,
    val subTitle: String,
    val description: String,
    val imageUrl: String,
    val weekTheme: String,
    val membersCount: Int,
    val isJoined: Boolean,
    val isLocked: Boolean? = false
)
