/*
 * Immutable club record; equality, hashing and copy come from the data class over every field
 * below.
 */
package com.miretra.android.appdata.dto.response.clubs.notjoined.models

import com.miretra.android.lwcore.model.AnsweredBy

data class ClubHeader(
    val _id: String,
    val clubId: String,
    val title: String,
    val subTitle: String,
    val description: String,
    val imageUrl: String,
    val isFeatured: Boolean,
    val membersCount: Int,
    val friendMembers: List<AnsweredBy>?,
    val friendMembersText: String,
    val isJoined: Boolean,
    val isLocked: Boolean? = false,
    val isAmbassadorClub: Boolean? = false
)
