/*
 * Holds four required strings: title, subtitle, image URL and ctaText.
 */
package com.miretra.android.appdata.dto.remoteConfigModel

data class RCAppComingSoonModel(
    val ctaText: String,
    val imageUrl: String,
    val subTitle: String,
    val title: String
)
