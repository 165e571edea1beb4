/*
 * Room table row for a friend keyed by userId, with Gson mapping the name, number and raw user
 * JSON.
 */
package com.miretra.android.appdata.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity
data class LWFriends(
    @PrimaryKey var userId: String,
    @SerializedName("fullName") var name: String? = null,
    @SerializedName("number") var number: String? = null,
    @SerializedName("userJson") var userJson: String? = null
)
