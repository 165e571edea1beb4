/*
 * Gson model pairing a section title with its weekly cards, read from JSON key "cards".
 */
package com.miretra.android.appdata.dto.response

import com.google.gson.annotations.SerializedName

data class TitleWeeklyCardListModel(
    @SerializedName("title")
    val title: String,
    @SerializedName("cards")
    val cardList: List<TypedWeeklyCard>
)
