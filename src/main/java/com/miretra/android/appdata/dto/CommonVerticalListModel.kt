/*
 * Gson-mapped list entry whose JSON keys match the field names; only total is mutable, defaulting
 * to zero.
 */
package com.miretra.android.appdata.dto

import com.google.gson.annotations.SerializedName

data class CommonVerticalListModel(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("total")
    var total: Int = 0
)
