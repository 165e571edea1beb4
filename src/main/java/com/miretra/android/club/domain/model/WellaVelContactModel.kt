/*
 * Holds a contact's number, name, profile and user id; every field is mutable and nullable.
 */
package com.miretra.android.club.domain.model

import androidx.annotation.Keep
import com.miretra.android.lwcore.model.UserProfileModel

@Keep
data class WellaVelContactModel(var number: String? = null,
                                   var name: String? = null,
                                   var profile: UserProfileModel? = null,
                                   var userId: String? = null)
