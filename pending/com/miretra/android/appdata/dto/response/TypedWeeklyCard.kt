/*
 * Pairs an optional weekly card and an optional card id, both null by default, with a type string
 * that has no default.
 */
package com.miretra.android.appdata.dto.response

import com.google.gson.annotations.SerializedName
import com.miretra.android.data.model.home.WeeklyCard

data class TypedWeeklyCard(
    @SerializedName("weeklyCard")
    val weeklyCard: WeeklyCard? = null,
    @SerializedName("weeklyCardId")
    val weeklyCardId: String? = null,
    @SerializedName("type")
    val type: String
)
