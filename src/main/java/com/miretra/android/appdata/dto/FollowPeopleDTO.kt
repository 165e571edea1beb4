/*
 * Gson fills these four required values from JSON keys with the same names.
 */
package com.miretra.android.appdata.dto

import com.google.gson.annotations.SerializedName
import com.miretra.android.appdata.dto.profile.Cta

/**
 * This Cta comes from the profile package, not from the response package used in
 * GoodFeedbackDialog.
 */
data class FollowPeopleDTO(
    @SerializedName("cta")
    val cta: Cta,
    @SerializedName("description")
    val description: String,
    @SerializedName("imageURL")
    val imageURL: String,
    @SerializedName("title")
    val title: String
)
