/*
 * Both fields default to empty strings; Gson maps signed_up_since to signedUpSince.
 */
package com.miretra.android.appdata.dto

import com.google.gson.annotations.SerializedName

data class StreakDetails (
    val design: String = "",
    @SerializedName("signed_up_since") val signedUpSince: String = ""
)
