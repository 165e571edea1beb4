/*
 * Carries the single image string of a default avatar response.
 */
package com.miretra.android.appdata.dto.response.group

data class DefaultAvatarResponse(
    val image: String
)
