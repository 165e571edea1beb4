/*
 * Pairs a required action and recipient with an optional contact name that defaults to null, each
 * serialized under the key matching its property name.
 */
package com.miretra.android.appdata.dto.request

import com.google.gson.annotations.SerializedName

data class RelationshipActionRequest(
    @SerializedName("action") val action: String,
    @SerializedName("contactName") val contactName: String? = null,
    @SerializedName("to") val to: String
)
