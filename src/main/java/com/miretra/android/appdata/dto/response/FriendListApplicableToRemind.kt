/*
 * Maps a response whose result holds a nullable list of contacts, each with a name, timestamp and
 * phone. Each contact is a MarkableItem that starts marked.
 */
package com.miretra.android.appdata.dto.response

import com.google.gson.annotations.SerializedName
import com.miretra.android.longwalksnetwork.model.BaseResponse
import app.model3.MarkableItem

data class FriendListApplicableToRemind(
    @SerializedName("result")
    val result: Result
) : BaseResponse() {
    data class Result(
        @SerializedName("data")
        val data: List<Data>?
    ) {
        data class Data(
            @SerializedName("contactName")
            val contactName: String,
            @SerializedName("timestamp")
            val timestamp: Long,
            @SerializedName("phone")
            val phone: String,
        ): MarkableItem {
            override val identity: String
                get() {
                    // Joins name and timestamp with an underscore, so name A with timestamp 5
                    // gives A_5; phone is not part of it.
                    return "${contactName}_${timestamp.toString()}"
                }
            /**
             * Declared in the body, so equals, hashCode and copy ignore it.
             */
            override var isMarked: Boolean = true
        }
    }
}
