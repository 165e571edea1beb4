/*
 * Date entry with a spark id, title and image URL, plus mutable filled and selected flags.
 */
package com.miretra.android.appdata.dto

import com.google.gson.annotations.SerializedName

data class DateModel(
    val sparkId: String,
    var filled: Boolean,
    val title: String,
    @SerializedName("imageURL") val imageUrl: String,
    var selected: Boolean
)
