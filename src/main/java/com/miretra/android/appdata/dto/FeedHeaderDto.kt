/*
 * Feed header content: required title and subtitle, plus an optional template and user streak.
 */
package com.miretra.android.appdata.dto

import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.lwcore.model.ProfileStreak

data class FeedHeaderDto(
    val title: String,
    val subTitle: String,
    val template: BlankGeneralModel?,
    val userStreak: ProfileStreak?
)
