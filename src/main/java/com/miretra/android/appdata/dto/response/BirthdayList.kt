/*
 * A list response of birthday entries with total and count figures that extends BaseResponse.
 */
package com.miretra.android.appdata.dto.response

import com.google.gson.annotations.SerializedName

data class BirthdayList(
    @SerializedName("total")
    val total: Int,
    @SerializedName("count")
    val count: Int,
    @SerializedName("data")
    val data: List<BirthdayGeneralModel>,
) : BaseResponse()
