/*
 * Holds a sign-in result as one flat data class with session values such as token and userId,
 * account flags, counts and timestamps kept as strings, and nested contact, profile, permission
 * and match-preference objects.
 */
package com.miretra.android.appdata.dto.response

import com.miretra.android.data.model.permission.PermissionResult
import com.miretra.android.lwcore.model.ContactsModel
import com.miretra.android.lwcore.model.MatchPreferenceModel
import com.miretra.android.lwcore.model.UserProfileModel

/**
 * Every property has a default, so any subset can be set. Most default to null, but
 * registrationRequired and isOnboardingComplete start false and dmToggleState starts at 0. Only
 * createdOn and dmToggleState are read-only after construction.
 */
data class SignInResultModel(
    var message: String? = null,
    var shortBio: ShortBio? = null,
    var phone: ContactsModel? = null,
    var token: String? = null,
    var status: String? = null,
    var bundleNumber: String? = null,
    var appVersion: String? = null,
    var email: String? = null,
    var userId: String? = null,
    var newUserBadgeCount: String? = null,
    var lastActiveTimestamp: String? = null,
    var badgeCount: String? = null,
    var profile: UserProfileModel? = null,
    var registrationRequired: Boolean? = false,
    var isNewUser: Boolean? = null,
    var foundingMember: Boolean? = null,
    var reminderTime: String? = null,
    var permissions: PermissionResult? = null,
    var welcomeMessage: String? = null,
    val createdOn: Long? = null,
    val dmToggleState: Int? = 0,
    var isOnboardingComplete: Boolean? = false,
    var matchPreferences: MatchPreferenceModel? = null,
)
