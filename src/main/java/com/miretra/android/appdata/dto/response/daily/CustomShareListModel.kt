/*
 * Holds a total count and an optional list of users, each a profile paired with a user id.
 */
package com.miretra.android.appdata.dto.response.daily

import com.miretra.android.lwcore.model.UserProfileModel

data class CustomShareListModel(
    val total: Int,
    val final: List<UserModel>?,
) {
    data class UserModel(
        val profile: UserProfileModel,
        val userId: String,
    )
}
