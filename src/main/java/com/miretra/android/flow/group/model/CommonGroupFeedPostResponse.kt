/*
 * Models a post reply as a status plus a result.
 */
package com.miretra.android.flow.group.model

import com.google.gson.annotations.SerializedName

data class CommonGroupFeedPostResponse(
    val status: Status,
    val result: Result
) {
    data class Status(val error: Int, val message: String)
    data class Result(
        @SerializedName(value = "id", alternate = ["answerId"])
        val id: String
    )
}
