/*
 * Gson model; remindedByCount has no annotation, so Gson matches its field name.
 */
package com.miretra.android.appdata.dto.response.daily

import com.google.gson.annotations.SerializedName

data class RemindedBy(
    @SerializedName("message")
    val message: String,

    @SerializedName("friends")
    val friends: Friend,

    val remindedByCount: Int

)
