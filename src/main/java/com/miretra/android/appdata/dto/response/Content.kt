/*
 * Gson maps the JSON text key onto a single non-null string.
 */
package com.miretra.android.appdata.dto.response

import com.google.gson.annotations.SerializedName

data class Content(
        @SerializedName("text")
        val text: String
)
