/*
 * Models an error reply as a status with a numeric code and message, plus a separate result
 * message.
 */
package com.miretra.android.appdata.dto.response.clubs

data class ClubActivityErrorModel(
    val status: Status,
    val result: Result
)
{
    data class Status(
        val error:Int,
        val message:String
    )

    data class Result(
        val message:String
    )
}
