/*
 * Gson-mapped contact record sent for sync, carrying the contact's identity and invite state with
 * an action; every property is mutable and non-nullable.
 */
package com.miretra.android.appdata.dto.requestDto

import com.google.gson.annotations.SerializedName

data class SyncContactDetailDto(
    @SerializedName("number") var number: String,
    @SerializedName("fullName") var fullName: String,
    @SerializedName("action") var action: String,
    @SerializedName("profileImageURL") var profileImageURL: String,
    @SerializedName("isInvited") var isInvited: Boolean
)
