/*
 * Call-to-action text plus the text and background colours given as hex strings.
 */
package com.miretra.android.appdata.dto

data class RemoteConfigGetStartedABTest(
    val ctaText: String,
    val textColorHexStr: String,
    val backgroundColorHexStr: String
)
