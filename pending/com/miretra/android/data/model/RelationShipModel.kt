/*
 * Gson fills status from the "state" key and result from "result".
 */
package com.miretra.android.data.model

import com.google.gson.annotations.SerializedName

data class RelationShipModel(
    @SerializedName("state"  ) val status : ApiStatus?,
    @SerializedName("result" ) val result : Relationship?
)
