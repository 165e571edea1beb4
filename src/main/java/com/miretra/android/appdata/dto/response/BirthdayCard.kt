/*
 * Birthday card text and its id, each mapped by Gson from the JSON key in its annotation.
 */
package com.miretra.android.appdata.dto.response

import com.google.gson.annotations.SerializedName

data class BirthdayCard(
    @SerializedName("content")
    val content: String,
    @SerializedName("birthdayCardId")
    val birthdayCardId: String
)
