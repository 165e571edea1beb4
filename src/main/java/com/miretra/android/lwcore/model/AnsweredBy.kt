/*
 * Holds one answering user's profile plus display flags and optional extras; it is open so
 * subclasses can add fields.
 */
package com.miretra.android.lwcore.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
open class AnsweredBy(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("profile")
    val profile: UserProfileModel,
    val summary: String? = null,
    var you: Boolean = false,
    var isPlaceHolder: Boolean = false,
    val displayText: String = "",
    val pathsTogether: Int = 0,
    val ambassador: AmbassadorModel? = null,
    val streak: ProfileStreak? = null,
    var listeningToUser: Int? = 0,
    val newUser: Boolean? = false,
    val relationship: CtaNew? = null
) {
    /**
     * Computed on each read, so it always reflects the current profile.fullName.
     */
    val fullName: String? get() = profile.fullName
}
