/*
 * Gson request body inviting a "to" target, with its contactName and action.
 */
package com.miretra.android.appdata.dto.requestDto

import com.google.gson.annotations.SerializedName

data class InviteNonLongwalkUserDto(@SerializedName("to") val to : String, @SerializedName("contactName") val contactName: String, @SerializedName("action") val action: String)
