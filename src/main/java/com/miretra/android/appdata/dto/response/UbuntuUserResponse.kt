/*
 * Wraps a server reply: the BaseResponse fields plus a result holding total, count and a list of
 * UbuntuBy.
 */
package com.miretra.android.appdata.dto.response

import com.google.gson.annotations.SerializedName
import com.miretra.android.appdata.dto.comments.UbuntuBy
import com.miretra.android.longwalksnetwork.model.BaseResponse

data class UbuntuUserResponse(
    val result: Result
) : BaseResponse() {
    /**
     * All three fields are nullable and start as null.
     */
    data class Result(
        @SerializedName("total")
        var total: Int? = null,

        @SerializedName("count")
        var count: Int? = null,

        @SerializedName("data")
        var data: List<UbuntuBy>? =
            null
    )
}
