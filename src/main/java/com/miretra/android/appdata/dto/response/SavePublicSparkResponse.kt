/*
 * Gson-mapped save response that extends BaseResponse, with a "result" object holding optional
 * badges.
 */
package com.miretra.android.appdata.dto.response

import com.google.gson.annotations.SerializedName
import com.miretra.android.data.model.Badges

data class SavePublicSparkResponse(
    @SerializedName("result")
    val result: Result
) : BaseResponse() {
    /**
     * This nested Result takes precedence over the package-level Result inside this class, and
     * badges is null when unset.
     */
    data class Result (
        var badges: Badges? = null
    )
}
