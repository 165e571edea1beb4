/*
 * Models one headline item whose four string fields Gson fills from the JSON keys comment,
 * imageURL, subTitle and title.
 */
package com.miretra.android.appdata.dto.response

import com.google.gson.annotations.SerializedName

data class Headline(
    @SerializedName("comment")
    val comment: String,
    @SerializedName("imageURL")
    val imageURL: String,
    @SerializedName("subTitle")
    val subTitle: String,
    @SerializedName("title")
    val title: String
)
