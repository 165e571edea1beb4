/*
 * Wraps the user profile returned by an ambassador toggle response.
 */
package com.miretra.android.appdata.dto.response

import com.miretra.android.lwcore.model.UserProfileModel

data class AmbassadorToggleResponse(
    val profile: UserProfileModel
)
