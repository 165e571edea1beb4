/*
 * Pairs a message with a Friends collection of AnsweredBy entries, mapped by Gson through the
 * serialized names.
 */
package com.miretra.android.appdata.dto.response.daily

import com.google.gson.annotations.SerializedName
import com.miretra.android.lwcore.model.AnsweredBy

data class AnsweredByFriends(@SerializedName("message") val message: String, @SerializedName("friends") val friends: Friends<AnsweredBy>)
