/*
 * Holds one sign-in result: user id, profile, token, email, new-user and registration flags, plus
 * optional fields.
 */
package com.miretra.android.appdata.dto.response

import com.miretra.android.lwcore.model.MatchPreferenceModel
import com.miretra.android.lwcore.model.UserProfileModel

data class GmailRegistrationResponse(
    val userId: String,
    val profile: UserProfileModel,
    val token: String,
    val email: String,
    val isNewUser: Boolean,
    val registrationRequired: Boolean,
    val createdOn: Long? = null,
    val dmToggleState: Int? = 0,
    var isOnboardingComplete: Boolean? = false,
    var matchPreferences: MatchPreferenceModel? = null
) {
    data class Profile(
        val firstName: String,
        val gender: String,
        val lastName: String,
        val name: String,
        val profileImageURL: String
    )
}
