/*
 * Describes one club in a category: display texts and image, member count with its label, joined
 * and locked flags, and optional friend members and guest writer.
 */
package com.miretra.android.flow.clubs.model

import com.miretra.android.lwcore.model.AnsweredBy

data class ClubCategoryDetailModel(
    val clubId: String,
    val cta: String,
    val description: String,
    val friendMembers: List<AnsweredBy>?,
    val friendMembersText: String,
    val imageUrl: String,
    val isJoined: Boolean,
    val membersCount: Int,
    val membersCountText: String,
    val parentCategory: String,
    val subTitle: String,
    val title: String,
    val guestWriter: GuestWriter?,
    val isLocked: Boolean
)
