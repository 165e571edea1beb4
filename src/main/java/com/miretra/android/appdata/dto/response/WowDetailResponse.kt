/*
 * BaseResponse subclass whose required result, read from the "result" key, is a MireTraEntity.
 */
package com.miretra.android.appdata.dto.response

import com.google.gson.annotations.SerializedName
import com.miretra.android.data.model.home.MireTraEntity

data class WowDetailResponse(
    @SerializedName("result")
    val result: MireTraEntity
) : BaseResponse()
