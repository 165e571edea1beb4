/*
 * Wraps a single required AnsweredBy, stored as thumbnailProfile.
 */
package com.miretra.android.appdata.dto.response.daily

import com.miretra.android.lwcore.model.AnsweredBy

data class Friend (
        val thumbnailProfile: AnsweredBy
)
