/*
 * Carries a required profile and optional permissions. It does not extend BaseUserUpdateRequest,
 * so it has no version, timezone or user id.
 */
package com.miretra.android.appdata.dto.request.userUpdate

import com.miretra.android.data.model.permission.PermissionResult
import com.miretra.android.lwcore.model.UserProfileUpdateRequestModel

data class UpdateUserLocation(
    val profile: UserProfileUpdateRequestModel,
    var permissions: PermissionResult? = null
)
