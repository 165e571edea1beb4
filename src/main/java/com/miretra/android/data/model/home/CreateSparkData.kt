package com.miretra.android.data.model.home

import com.google.gson.annotations.SerializedName
import com.miretra.android.appdata.dto.response.BaseResponse

/**
 * Wraps one MireTraEntity under the JSON key "result", defaulting to null.
 */
data class CreateSparkData(
    @SerializedName("result")
    val result: MireTraEntity? = null
) : BaseResponse()
