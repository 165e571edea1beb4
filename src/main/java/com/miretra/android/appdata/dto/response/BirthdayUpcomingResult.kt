/*
 * Gson maps a response's title, total and data array into this result, with the data array
 * becoming the birthday list.
 */
package com.miretra.android.appdata.dto.response

import com.google.gson.annotations.SerializedName

data class BirthdayUpcomingResult(
        @SerializedName("title")
        val title: String,
        @SerializedName("total")
        val total: Int,
        @SerializedName("data")
        val upcomingBirthdayDataList: List<UpcomingBirthdayData>
)
