/*
 * Gson maps a response whose "result" object holds a count and a FeedActivity list, alongside
 * whatever BaseResponse declares.
 */
package com.miretra.android.appdata.dto.response.activity

import com.google.gson.annotations.SerializedName
import com.miretra.android.appdata.dto.response.BaseResponse

data class ExpandedActivityModel(

    @SerializedName("result") val result: Result

) : BaseResponse() {

    /**
     * Gson fills these from the "count" and "data" JSON keys.
     */
    data class Result(
        @SerializedName("count") val count: Int,
        @SerializedName("data") val data: List<FeedActivity>
    )
}
