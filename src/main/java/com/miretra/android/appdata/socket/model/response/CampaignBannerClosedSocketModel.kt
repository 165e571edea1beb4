/*
 * Plain data holder pairing a user id and type with a closed flag.
 */
package com.miretra.android.appdata.socket.model.response

data class CampaignBannerClosedSocketModel(
    val userId: String,
    val type: String,
    val closed: Boolean
)
