/*
 * Links a contact's user id to its non-null profile model.
 */
package com.miretra.android.appdata.dto.response.conversation

import com.miretra.android.lwcore.model.UserProfileModel

data class ContactUserModel(
    val userId: String,
    val profile: UserProfileModel,
)
