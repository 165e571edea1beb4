/*
 * Wraps a status, holding an integer error and a message, with a result whose fields are all
 * nullable, so callers must null-check each one.
 */
package com.miretra.android.appdata.dto.response.group

import com.miretra.android.lwcore.model.UserProfileModel

data class GroupInviteLinkDetailResponse(
    val status: Status, val result: Result
) {

    data class Status(
        val error: Int, val message: String
    )

    data class Result(
        val name: String?,
        val members: List<Member>?,
        val inviteText: String?,
        val message: String?,
        val invitedBy: InvitedBy?,
        val groupId: String?
    ) {

        data class Member(
            val profile: UserProfileModel, val userId: String
        )

        /**
         * The profile here is nullable, unlike the one in Member.
         */
        data class InvitedBy(
            val profile: UserProfileModel?
        )
    }
}
