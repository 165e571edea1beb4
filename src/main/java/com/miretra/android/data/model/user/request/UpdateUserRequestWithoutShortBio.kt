/*
 * A smaller user update payload holding only app version, bundle number, CleverTap id and profile.
 */
package com.miretra.android.data.model.user.request

import com.miretra.android.lwcore.model.UserProfileModel

data class UpdateUserRequestWithoutShortBio(
    var appVersion: String?,
    var bundleNumber: String?,
    var clevertapId: String?,
    var profile: UserProfileModel?
)
