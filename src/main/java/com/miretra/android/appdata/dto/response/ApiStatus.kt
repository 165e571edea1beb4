/*
 * Carries an API status; with Gson, JSON key "error" fills code, "message" fills message and
 * "code" fills errorCode.
 */
package com.miretra.android.appdata.dto.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ApiStatus(
    @SerializedName("error")
    val code: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("code")
    val errorCode: String = ""
)
