/*
 * Gson mapping of a friends-answer payload: a top-level count and total with a list of entries,
 * each holding a userId and a nested profile record.
 */
package com.miretra.android.data.model.home

import com.google.gson.annotations.SerializedName

/**
 * These fields are declared non-null, but Gson fills them reflectively, so a missing JSON key can
 * still leave one null. dateOfBirth is read as a JSON number into a Double.
 */
data class AnswerByFriends(
    @SerializedName("count")
    val count: Int,
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("total")
    val total: Int
) {

    // 1st Level, Source
    data class Data(
        // 2nd Level
        @SerializedName("profile")
        val profile: Profile,
        @SerializedName("userId")
        val userId: String,
    ) {
        // For "profile" details of Friends
        data class Profile(
            @SerializedName("dateOfBirth")
            val dateOfBirth: Double,
            @SerializedName("firstName")
            val firstName: String,
            @SerializedName("gender")
            val gender: String,
            @SerializedName("lastName")
            val lastName: String,
            @SerializedName("profileImageURL")
            val profileImageURL: String
        )
    }
}
