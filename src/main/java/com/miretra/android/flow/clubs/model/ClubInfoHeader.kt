/*
 * Wraps a single nested ClubInfo record: a club's id, text, image URL, member count and an invite
 * link that may be null.
 */
package com.miretra.android.flow.clubs.model

data class ClubInfoHeader(
    val info: ClubInfo
) {
    data class ClubInfo(
        val clubId: String,
        val title: String,
        val description: String,
        val imageUrl: String,
        val membersCount: Int,
        val inviteLink: String?
    )
}
