/*
 * Holds one remind entry for a friend, with every field mutable and given a default value: null,
 * false or an empty id.
 */
package com.miretra.android.appdata.dto.response

import com.google.gson.annotations.SerializedName
import com.miretra.android.lwcore.model.ContactsModel
import com.miretra.android.lwcore.model.UserProfileModel

data class RemindFriends(
    @SerializedName("phone")
    var phone: ContactsModel? = null,
    @SerializedName("profile")
    var profile: UserProfileModel? = null,
    @SerializedName("remindStatus")
    var remindStatus: Boolean = false,
    @SerializedName("userId")
    var userId: String = ""
)
