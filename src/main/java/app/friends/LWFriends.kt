/*
 * Gson-mapped friend record: JSON keys fullName, number and userJson fill name, number and
 * userJson, and userId maps by its own name.
 */
package app.friends

import com.google.gson.annotations.SerializedName

data class LWFriends(
        val userId: String,
        @SerializedName("fullName")
        val name: String? = null,
        @SerializedName("number")
        val number: String? = null,
        @SerializedName("userJson")
        val userJson: String? = null
)
