/*
 * Update request carrying just a profile image, which may be null.
 */
package com.miretra.android.appdata.dto.request.userUpdate

data class UpdateUserProfileOnlyImage(
    var profile: UserProfileImage?
) : BaseUserUpdateRequest()
