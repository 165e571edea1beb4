/*
 * Gson model for one activity record, with top-level descriptors and a nested Data payload tied to
 * an answer and its user.
 */
package com.miretra.android.appdata.dto.response

import com.google.gson.annotations.SerializedName
import com.miretra.android.data.model.user.getUserDetail.User

data class NewActivityDataModel(
    @SerializedName("activityId")
    val activityId: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("subType")
    val subType: String,
    @SerializedName("timestamp")
    val timestamp: Long,
    @SerializedName("displayText")
    val displayText: String,
    @SerializedName("fromOtherUserProfile")
    var fromOtherUserProfile: Boolean,
    @SerializedName("data")
    val data: Data
) {
    /**
     * The empty-string defaults apply only when Kotlin calls the constructor. Gson can create the
     * object without it, so fields missing from the JSON may still arrive as null.
     */
    data class Data(
        @SerializedName("answerId")
        val answerId: String,
        @SerializedName("privacy")
        val privacy: String? = "",
        @SerializedName("reactionId")
        val reactionId: String? = "",
        @SerializedName("replyId")
        val replyId: String? = "",
        @SerializedName("answerType")
        val answerType: String,
        @SerializedName("user")
        val user: User
    )
}
