/*
 * Response envelope extending BaseResponse whose result holds activity counts, follow prompt
 * counters and the NewActivityDataModel list.
 */
package com.miretra.android.appdata.dto.response.activity

import com.google.gson.annotations.SerializedName
import com.miretra.android.longwalksnetwork.model.BaseResponse

data class GetNewActivityModel(
    @SerializedName("result")
    val result: Result,
) : BaseResponse() {
    /**
     * The counts come from the server one by one; nothing here ties count to the size of data.
     */
    data class Result(
        @SerializedName("count")
        val count: Int,
        @SerializedName("thisWeekCount")
        val thisWeekCount: Int,
        @SerializedName("earlierWeekCount")
        val earlierWeekCount: Int,
        @SerializedName("followCtaCount")
        val followCtaCount: Int,
        @SerializedName("followConfirmCtaCount")
        val followConfirmCtaCount: Int,
        @SerializedName("followRequestRecievedCtaCount")
        val followRequestRecievedCtaCount: Int,
        @SerializedName("followRequestedRecievedCtaShown")
        val followRequestedRecievedCtaShown: Boolean,
        @SerializedName("data")
        val data: List<NewActivityDataModel>
    )
}
