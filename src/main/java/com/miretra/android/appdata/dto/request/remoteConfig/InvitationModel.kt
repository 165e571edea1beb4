/*
 * Three texts with their color strings, plus CTA text, text color and color.
 */
package com.miretra.android.appdata.dto.request.remoteConfig

/**
 * Only text1 and text1Color are non-null.
 */
data class InvitationModel(
    val text1: String,
    val text1Color: String,
    val text2: String?,
    val text2Color: String?,
    val text3: String?,
    val text3Color: String?,
    val ctaText: String?,
    val ctaTextColor: String?,
    val ctaColor: String?
)
