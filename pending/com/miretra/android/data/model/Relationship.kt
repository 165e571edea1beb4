/*
 * Gson reads a "count" number and a "data" list of RelationshipResult entries.
 */
package com.miretra.android.data.model

import com.google.gson.annotations.SerializedName

data class Relationship(
    @SerializedName("count") val count: Int?,
    @SerializedName("data") val data: ArrayList<RelationshipResult>
)
