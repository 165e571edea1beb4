/*
 * Holds a Serializable call-to-action. url and link have no annotation, so their property names
 * serve as JSON keys.
 */
package com.miretra.android.appdata.dto.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Cta(
    @SerializedName("label") val label: String,
    @SerializedName("type") val type: String,
    val url: String,
    val link: String? = null,
) : Serializable
