/*
 * Flat description of one discovered club; most fields are nullable.
 */
package com.miretra.android.flow.clubs.model

import com.miretra.android.lwcore.model.AnsweredBy

data class DiscoveryItemData(
    val _id: String?,
    val clubId: String?,
    val title: String?,
    val subTitle: String?,
    val description: String?,
    val imageUrl: String?,
    val membersCount: Int?,
    val friendMembersText: String?,
    val friendMembers: List<AnsweredBy>?,
    val guestWriter: GuestWriter?,
    val isLocked: Boolean,
    val clubCategoryId: String?,
    val categoryName: String?,
    var isJoined: Boolean,
    val membersCountText: String?
)
