/*
 * Holds one recommended user's id, profile, love-match flag and match percent, which defaults to
 * 0.
 */
package com.miretra.android.flow.recommendation.model

import androidx.annotation.Keep
import com.miretra.android.lwcore.model.UserProfileModel

@Keep
data class RecommedationData(val userId: String?, val profile: UserProfileModel?, val isLoveMatch: Boolean, val matchPercent:Int? = 0)
