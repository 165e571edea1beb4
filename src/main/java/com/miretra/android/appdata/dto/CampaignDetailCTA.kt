/*
 * Holds a campaign action's type, label and url, all required.
 */
package com.miretra.android.appdata.dto

data class CampaignDetailCTA(
    val type: String,
    val label: String,
    val url: String
)
