/*
 * Response model pairing a status code and message with a result id.
 */
package com.miretra.android.lwcore.model

import com.google.gson.annotations.SerializedName

data class PostGroupPromptModel(
    val status: Status,
    val result: Result
) {
    data class Status(
        val error: Int,
        val message: String
    )
    /**
     * Gson reads id from either an "id" or an "answerId" key.
     */
    data class Result(
        @SerializedName(value = "id", alternate = ["answerId"])
        val id: String
    )
}
