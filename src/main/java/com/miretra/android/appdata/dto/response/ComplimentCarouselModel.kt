/*
 * Combines a user profile, a user id and a type string with contact data that may be null.
 */
package com.miretra.android.appdata.dto.response

import com.miretra.android.data.model.ContactsModel
import com.miretra.android.data.model.UserProfileModel

data class ComplimentCarouselModel(
 val profile: UserProfileModel,
 val phone: ContactsModel?,
 val userId: String,
 val type: String,
)
