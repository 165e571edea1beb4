/*
 * Gson reads a response whose "result" object carries total and count figures, a list of weekly
 * card models, and a description, image URL and title.
 */
package com.miretra.android.appdata.dto.response

import com.google.gson.annotations.SerializedName

data class GetSendACardResponse(
    @SerializedName("result")
    var result: Result
) : BaseResponse() {
    /**
     * Fields are non-null in Kotlin, yet Gson sets them reflectively, so an absent key can still
     * leave one null.
     */
    data class Result(
        @SerializedName("total")
        val total: Int,
        @SerializedName("count")
        val count: Int,
        @SerializedName("data")
        val data: List<TitleWeeklyCardListModel>,
        @SerializedName("description")
        val description: String,
        @SerializedName("imageURL")
        val imageURL: String,
        @SerializedName("title")
        val title: String
    )
}
