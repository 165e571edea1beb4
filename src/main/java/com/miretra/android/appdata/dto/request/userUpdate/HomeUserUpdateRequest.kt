/*
 * Adds an optional privacy value and profile to the shared base fields. Both default to null.
 */
package com.miretra.android.appdata.dto.request.userUpdate

import com.miretra.android.lwcore.model.UserProfileUpdateRequestModel

data class HomeUserUpdateRequest(
    val privacy: Any? = null,
    var profile: UserProfileUpdateRequestModel? = null,
) : BaseUserUpdateRequest()
