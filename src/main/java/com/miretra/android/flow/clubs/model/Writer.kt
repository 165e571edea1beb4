/*
 * Pairs a type string and user id with a UserProfileModel.
 */
package com.miretra.android.flow.clubs.model

import com.miretra.android.lwcore.model.UserProfileModel

data class Writer(
    val type: String,
    val userId: String,
    val profile: UserProfileModel
)
