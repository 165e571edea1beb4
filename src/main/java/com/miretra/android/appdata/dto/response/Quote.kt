/*
 * Gson model of a quote, where text has no annotation and defaults to empty.
 */
package com.miretra.android.appdata.dto.response

import com.google.gson.annotations.SerializedName

data class Quote(
    @SerializedName("author")
    val author: String,
    @SerializedName("content")
    val content: String,
    val text: String = ""
)
