/*
 * Bundles a user's id, permissions, profile and short bio; only profile and short bio are var and
 * can be reassigned.
 */
package com.miretra.android.data.model.user.getUserDetail

import com.miretra.android.appdata.dto.response.ShortBio
import com.miretra.android.lwcore.model.UserProfileModel

data class User(
    val permissions : Permissions,
    var profile : UserProfileModel,
    var shortBio : ShortBio,
    val userId : String
)
