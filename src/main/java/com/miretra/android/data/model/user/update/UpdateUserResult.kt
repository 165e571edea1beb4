/*
 * Groups a user's profile, phone contact, short bio and optional streak with app and bundle
 * version, badge counts, an activity timestamp, status and message.
 */
package com.miretra.android.data.model.user.update

import com.miretra.android.appdata.dto.response.ShortBio
import com.miretra.android.appdata.dto.response.clubs.streak.ProfileStreak
import com.miretra.android.data.model.ContactsModel
import com.miretra.android.data.model.UserProfileModel

/**
 * Only phone and streak may be null, and only streak has a default, so every other field must be
 * supplied.
 */
data class UpdateUserResult(
    val appVersion: String,
    val badgeCount: Int,
    val bundleNumber: String,
    val lastActiveTimestamp: Long,
    val message: String,
    val newUserBadgeCount: Int,
    val phone: ContactsModel?,
    val profile: UserProfileModel,
    val foundingMember: Boolean,
    val shortBio: ShortBio,
    val status: Int,
    val userId: String,
    val streak: ProfileStreak? = null
)
