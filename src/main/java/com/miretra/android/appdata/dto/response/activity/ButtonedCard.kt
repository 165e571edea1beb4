/*
 * Gson fills this card's title, description and button label from the JSON keys of the same names.
 */
package com.miretra.android.appdata.dto.response.activity

import com.google.gson.annotations.SerializedName

data class ButtonedCard(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("buttonText")
    val buttonText: String,
)
