/*
 * Bundles a user's id and profile with an optional phone contact; email alone is mutable and may
 * be null.
 */
package com.miretra.android.appdata.dto.response.conversation

import com.miretra.android.lwcore.model.ContactsModel
import com.miretra.android.lwcore.model.UserProfileModel

data class MiretraUserModel(
    val userId: String,
    val profile: UserProfileModel,
    val phone: ContactsModel?,
    var email: String?
)
