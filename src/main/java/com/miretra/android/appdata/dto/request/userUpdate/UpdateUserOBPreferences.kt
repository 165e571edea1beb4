/*
 * Bundles a profile update with nullable age, gender and interest preferences, plus a timezone.
 */
package com.miretra.android.appdata.dto.request.userUpdate

import com.miretra.android.lwcore.model.UserProfileUpdateRequestModel

import java.util.TimeZone

/**
 * An omitted timezone is read from the device's default zone each time an instance is built.
 */
data class UpdateUserOBPreferences(
    var profile: UserProfileUpdateRequestModel = UserProfileUpdateRequestModel(),
    var isAgeMatter: Boolean? = null,
    var preferredAgeRange: AgeRange? = null,
    var genderPreference: Int? = null,
    var interest: List<Int>? = null,
    var timezone: String = TimeZone.getDefault().id,
) {
    data class AgeRange(
        var minAge: Int?,
        var maxAge: Int?
    )
}
