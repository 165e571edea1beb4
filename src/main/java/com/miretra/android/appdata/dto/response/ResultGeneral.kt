/*
 * Generic Gson-mapped wrapper pairing a total and count with items of type M read from the JSON
 * key "data".
 */
package com.miretra.android.appdata.dto.response

import com.google.gson.annotations.SerializedName

/**
 * count falls back to -1 when built in code without it.
 */
data class ResultGeneral<M>(
    @SerializedName("total")
    val total: Int,
    @SerializedName("count")
    val count: Int = -1,
    @SerializedName("data")
    val dataList: List<M>
)
