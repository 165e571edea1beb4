/*
 * Wraps a club's header details: id, title, description, image URL, member count and a nullable
 * invite link.
 */
package com.miretra.android.club.data.model

import androidx.annotation.Keep

@Keep
data class ClubInfoHeaderModel(
        val info: ClubInfo
) {
    @Keep
    data class ClubInfo(
            val clubId: String,
            val title: String,
            val description: String,
            val imageUrl: String,
            val membersCount: Int,
            val inviteLink: String?
    )
}
