/*
 * Serializable member record with user id and joined-on string; profile defaults to null, so
 * decoded input may omit it.
 */
package com.miretra.android.appdata.dto.activity

import com.miretra.android.lwcore.model.UserProfileModel
import kotlinx.serialization.Serializable

@Serializable
data class Member(
    val profile: UserProfileModel? = null,
    val userId: String,
    val joinedOn: String
)
