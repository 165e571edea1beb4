/*
 * Mutable contact holder; every field defaults to null, so the no-argument constructor works.
 */
package com.miretra.android.appdata.dto

import com.miretra.android.lwcore.model.UserProfileModel

data class ProfileContactModel(
    var number: String? = null,
    var name: String? = null,
    var profile: UserProfileModel? = null,
    var userId: String? = null
)
