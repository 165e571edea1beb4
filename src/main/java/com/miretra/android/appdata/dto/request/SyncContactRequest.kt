/*
 * Request body naming one contact to sync by full name and number; the action defaults to "add".
 */
package com.miretra.android.appdata.dto.request

import com.google.gson.annotations.SerializedName

data class SyncContactRequest(
    @SerializedName("action")
    val action: String = "add",
    @SerializedName("fullName")
    val fullName: String,
    @SerializedName("number")
    val number: String,
)
