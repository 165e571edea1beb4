/*
 * Holds one friend's user id, profile, optional contact and email, and a compliment status flag.
 */
package com.miretra.android.data.model.home

import com.miretra.android.lwcore.model.ContactsModel
import com.miretra.android.lwcore.model.UserProfileModel

data class ComplimentFriendModel(
        val userId: String,
        val profile: UserProfileModel,
        val phone: ContactsModel?,
        val email: String?,
    val complimentStatus:Boolean
)
