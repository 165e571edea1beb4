/*
 * Carries a status, with an integer error code and a message, and a separate result message.
 */
package com.miretra.android.appdata.dto.response.group

data class GroupJoinViaInviteLinkResponse(
    val status: Status,
    val result: Result
) {

    data class Status(
        val error: Int,
        val message: String
    )

    data class Result(
        val message: String,
    )
}
