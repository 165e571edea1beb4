/*
 * Bundles a possibly null user profile with a title and a Cta for one card.
 */
package com.miretra.android.appdata.dto.response.daily

import com.miretra.android.appdata.dto.response.Cta
import com.miretra.android.lwcore.model.UserProfileModel

data class AmbassadorCardModel(val profile: UserProfileModel?, val title: String, val cta: Cta)
