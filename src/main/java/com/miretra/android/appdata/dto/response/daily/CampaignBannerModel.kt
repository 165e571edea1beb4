/*
 * Holds campaign banner fields as strings, where only title may be null.
 */
package com.miretra.android.appdata.dto.response.daily

/**
 * A plain class rather than a data class, so equality is by identity and there is no copy.
 */
class CampaignBannerModel(
    val title: String?,
    val imageUrl: String,
    val startTimeStamp: String,
    val endTimeStamp: String,
    val bannerLocationCity: String,
    val bannerLocationCountry: String,
    val newUserTag: String
)
