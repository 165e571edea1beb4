/*
 * Wraps a popup's user profile, title, description text and call-to-action inside a top-level data
 * field.
 */
package com.miretra.android.appdata.dto.response.user

import com.miretra.android.appdata.dto.response.Cta
import com.miretra.android.lwcore.model.UserProfileModel

data class UserPopupDetailsResponse(
    val `data`: Data
) {
    data class Data(
        val profile: UserProfileModel,
        val title: String,
        val discription: String,
        val cta: Cta
    )
}
