/*
 * Update request with a nullable profile model and no separate image field.
 */
package com.miretra.android.appdata.dto.request.userUpdate

import com.miretra.android.lwcore.model.UserProfileUpdateRequestModel

data class UpdateUserProfileWithoutImage(
    var profile: UserProfileUpdateRequestModel?
) : BaseUserUpdateRequest()
