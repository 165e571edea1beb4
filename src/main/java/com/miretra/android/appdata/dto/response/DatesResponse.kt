/*
 * Gson reads an optional "result" object holding total, count and a list of DateModel entries.
 */
package com.miretra.android.appdata.dto.response

import com.google.gson.annotations.SerializedName
import com.miretra.android.appdata.dto.DateModel

data class DatesResponse (
    @SerializedName("result")
    val result: Result? = null
) : BaseResponse() {
    data class Result(
        var total: Int? = null,
        var count: Int? = null,
        var data: List<DateModel>? = null
    )

}
