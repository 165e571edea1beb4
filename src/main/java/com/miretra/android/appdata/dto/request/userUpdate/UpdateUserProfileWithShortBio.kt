/*
 * Update request pairing a nullable profile with a required short bio that uses the response type.
 */
package com.miretra.android.appdata.dto.request.userUpdate

import com.miretra.android.appdata.dto.response.ShortBio
import com.miretra.android.lwcore.model.UserProfileUpdateRequestModel

data class UpdateUserProfileWithShortBio(
    var profile: UserProfileUpdateRequestModel?,
    var shortBio: ShortBio
) : BaseUserUpdateRequest()
