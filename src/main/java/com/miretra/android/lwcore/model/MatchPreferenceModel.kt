/*
 * Holds match preferences, each field nullable and defaulting to null, so an unset choice stays
 * distinct from any chosen value.
 */
package com.miretra.android.lwcore.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class MatchPreferenceModel(
    var isAgeMatter: Boolean? = null,
    var preferredAgeRange: AgeRange? = null,
    var genderPreference: Int? = null
) : Parcelable {

    /**
     * Neither age bound is checked against the other here.
     */
    @Serializable
    @Parcelize
    data class AgeRange(
        var minAge: Int? = null,
        var maxAge: Int? = null
    ) : Parcelable
}
