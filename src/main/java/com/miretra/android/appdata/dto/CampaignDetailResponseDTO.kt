/*
 * Campaign detail data whose fields are all non-null, including one required CampaignDetailCTA.
 */
package com.miretra.android.appdata.dto

data class CampaignDetailResponseDTO(
    val title: String,
    val subtitle: String,
    val imageUrl: String,
    val details: String,
    val cta: CampaignDetailCTA,
    val bannerLocationCity: String,
    val bannerLocationCountry: String,
    val newUserTag: String

)
