/*
 * Holds a phone string and a user id, with SerializedName annotations fixing the JSON keys as
 * phone and user_id.
 */
package com.miretra.android.appdata.dto.request

import com.google.gson.annotations.SerializedName

data class CloseRemindFriendToJoinSuggestion(
    @SerializedName("phone")
    val phone: String,
    @SerializedName("user_id")
    val userId: String
)
