/*
 * Bundles a streak badge response: a popup flag, texts, image URLs, an action, the Streak steps
 * and an optional ProfileStreak.
 */
package com.miretra.android.appdata.dto.response.clubs.streak

import com.miretra.android.appdata.dto.response.daily.PostJournalResponse

import java.io.Serializable

data class UserStreakBadgeResponse(
    val isStreakPopup: Boolean,
    val heading: String,
    val message: String,
    val currentBadgeImageURL: String,
    val shareImageURL: String,
    val type: String,
    val currentStreakLevel: Int,
    val cta1: PostJournalResponse.Cta1,
    val streakList: List<Streak>,
    val streak: ProfileStreak? = null
) : Serializable
