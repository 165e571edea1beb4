/*
 * Models a response that pairs a status (error code and message) with a result holding one invite
 * link.
 */
package com.miretra.android.appdata.dto.response.group

data class GroupInviteLinkResponse(
        val status: Status,
        val result: Result
) {
    data class Status(
            val error: Int,
            val message: String
    )

    data class Result(
            val inviteLink: String
    )
}
