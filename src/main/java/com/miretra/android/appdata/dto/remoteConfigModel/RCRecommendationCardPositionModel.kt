/*
 * Maps the JSON keys daily_card_position and explore_card_position onto two required string
 * properties through Gson.
 */
package com.miretra.android.appdata.dto.remoteConfigModel

import com.google.gson.annotations.SerializedName

class RCRecommendationCardPositionModel(
    @SerializedName("daily_card_position")
    val dailyCardPosition: String,
    @SerializedName("explore_card_position")
    val exploreCardPosition: String
)
