/*
 * Gson maps the JSON keys next and values onto this page of photo search results.
 */
package com.miretra.android.data.model.searchphoto

import com.google.gson.annotations.SerializedName

data class Photos(
    @SerializedName("next")
    val next: String? = "",
    @SerializedName("values")
    val values: List<ValuesItem>?
)
