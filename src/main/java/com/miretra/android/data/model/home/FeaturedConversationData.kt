/*
 * Gson model that maps the JSON keys "data" and "type", and both fields default to null.
 */
package com.miretra.android.data.model.home

import com.google.gson.annotations.SerializedName

data class FeaturedConversationData(
    @SerializedName("data")
    val data: ConversationData? = null,

    @SerializedName("type")
    val type: String? = null)
