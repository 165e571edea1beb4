/*
 * Gson request body applying one action string to a list of "to" targets.
 */
package com.miretra.android.appdata.dto.requestDto

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class BulkFriendRequestDto(
    @SerializedName("to") val to: ArrayList<String>,
    @SerializedName("action") val action: String
)
