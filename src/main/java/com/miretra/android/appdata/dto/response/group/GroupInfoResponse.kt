/*
 * Immutable data holders for a group's details: name and image, optional call-to-action entries,
 * an admin flag, members that each wrap a shared user profile model, tabs with normal and selected
 * images, and invite link text.
 */
package com.miretra.android.appdata.dto.response.group

import com.miretra.android.lwcore.model.UserProfileModel

data class GroupInfoResponse(
    val name: String,
    val profileImageURL: String,
    val ctaList: List<Cta>?,
    val admin: Boolean,
    val members: List<Member>,
    val membersText: String,
    val tabs: List<Tab>,
    val invitedNLW: List<String>,
    val invite: Invite
) {

    data class Cta(
        val cta: String,
        val label: String
    )

    data class Tab(
        val type: String,
        val label: String,
        val imageURL: String,
        val imageURLSelected: String
    )

    data class Member(
        val type: String,
        val user: User
    ) {

        data class User(
            val profile: UserProfileModel,
            val userId: String,
            val colourCode: String
        )
    }

    data class Invite(
        val inviteLink: String,
        val inviteText: String
    )
}
