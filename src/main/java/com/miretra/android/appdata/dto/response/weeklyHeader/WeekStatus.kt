/*
 * Holds one week's labels and status flags parsed by Gson; every parameter has a default, so
 * missing JSON keys keep it (false, null, or -1 for _id), and the var fields can be changed after
 * parsing.
 */
package com.miretra.android.appdata.dto.response.weeklyHeader

import com.google.gson.annotations.SerializedName

data class WeekStatus(

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("label")
    val label: String? = null,

    @SerializedName("current")
    var current: Boolean = false,

    @SerializedName("released")
    var released: Boolean = false,

    @SerializedName("done")
    var done: Boolean = false,

    @SerializedName("state")
    val state: String? = null,

    val date: String? = null,
    val month: String? = null,
    val day: String? = null,

    var newUpdate: Boolean = false,

    var selected: Boolean = false,

    var weekId: String? = null,

    var isLoaded: Boolean = false,
    var _id: Long = -1
)
