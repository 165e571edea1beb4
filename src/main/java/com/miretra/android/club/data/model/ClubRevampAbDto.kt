/*
 * SerializedName maps the snake_case JSON keys signed_up_post and visibility onto these camelCase
 * Kotlin properties.
 */
package com.miretra.android.club.data.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ClubRevampAbDto(
    @SerializedName("signed_up_post")
    val signedUpPost: String,
    @SerializedName("visibility")
    val visibility: Boolean
)
