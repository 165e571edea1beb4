/*
 * Wraps the Error object that Gson reads from the JSON "error" key.
 */
package com.miretra.android.appdata.dto.response

import com.google.gson.annotations.SerializedName

data class ErrorDataModel(
    @SerializedName("error")
    val error: Error
)
