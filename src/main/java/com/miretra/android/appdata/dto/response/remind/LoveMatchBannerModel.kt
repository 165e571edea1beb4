/*
 * Serializable match banner; isRecommendationScreen is @Transient, so it is never serialized and
 * decodes as false.
 */
package com.miretra.android.appdata.dto.response.remind

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class LoveMatchBannerModel(
    val isLoveMatch: Boolean,
    val match: Int,
    @Transient
    var isRecommendationScreen: Boolean = false
)
