/*
 * Gson fills result from the JSON "result" key, alongside whatever BaseResponse declares.
 */
package com.miretra.android.appdata.dto.response

import com.google.gson.annotations.SerializedName

data class GetGatherCardResponse(
    @SerializedName("result")
    val result: Result
) : BaseResponse()
