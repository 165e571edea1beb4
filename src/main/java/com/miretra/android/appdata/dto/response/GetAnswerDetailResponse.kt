/*
 * Gson maps the "result" object to one MireTraEntity plus a message string.
 */
package com.miretra.android.appdata.dto.response

import com.google.gson.annotations.SerializedName
import com.miretra.android.data.model.home.MireTraEntity

data class GetAnswerDetailResponse(
    @SerializedName("result")
    val result: Result

) : BaseResponse() {
    /**
     * The JSON "message" string is read into the property named total.
     */
    data class Result(
        @SerializedName("data") val data : MireTraEntity,
        @SerializedName("message") val total : String


    )
}
