/*
 * Gson-mapped response item that bundles a list of contents with its title, creation timestamp,
 * headline, quote, share URL and a saved flag.
 */
package com.miretra.android.appdata.dto.response

import com.google.gson.annotations.SerializedName

/**
 * savedStatus is the only var and defaults to false, so callers can toggle it after parsing
 * without copying the object.
 */
data class Result(
    @SerializedName("contents")
    val contents: List<Content>,
    @SerializedName("contentsTitle")
    val contentsTitle: String,
    @SerializedName("createdAt")
    val createdAt: Long,
    @SerializedName("gpId")
    val gpId: String,
    @SerializedName("headline")
    val headline: Headline,
    @SerializedName("quote")
    val quote: Quote,
    @SerializedName("savedStatus")
    var savedStatus: Boolean = false,
    @SerializedName("shareURL")
    val shareURL: String
)
