/*
 * Request body serialized by Gson, pairing one "to" target with an action string.
 */
package com.miretra.android.appdata.dto.requestDto

import com.google.gson.annotations.SerializedName

data class AddLongwalkUserDto(
        @SerializedName("to") val to : String,
        @SerializedName("action") val action: String
)
