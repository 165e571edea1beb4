/*
 * Wraps a response whose only payload is an optional result holding badges, on top of
 * BaseResponse.
 */
package com.miretra.android.appdata.dto.response

import com.google.gson.annotations.SerializedName
import com.miretra.android.data.model.Badges
import com.miretra.android.longwalksnetwork.model.BaseResponse

data class ActionOnUserActivityOnPublicSpark(
    @SerializedName("result")
    val result: Result? = null
) : BaseResponse() {

    data class Result(
        var badges: Badges? = null
    )
}
