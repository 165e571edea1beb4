/*
 * Carries a user update payload: app version, bundle number, CleverTap id, phone, profile, short
 * bio and permissions.
 */
package com.miretra.android.data.model.user.request

import com.miretra.android.appdata.dto.response.ShortBio
import com.miretra.android.data.model.permission.PermissionResult
import com.miretra.android.lwcore.model.ContactsModel
import com.miretra.android.lwcore.model.UserProfileModel

/**
 * All fields are nullable vars, so any part may be left unset or set later.
 */
data class UpdateUserRequest(
    var appVersion: String?,
    var bundleNumber: String?,
    var clevertapId: String?,
    var phone: ContactsModel?,
    var profile: UserProfileModel?,
    var shortBio: ShortBio?,
    var permissions: PermissionResult?
)
