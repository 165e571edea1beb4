/*
 * Serializable payload describing a streak badge popup, with heading, message, image links, streak
 * level and two call-to-action objects; isManual is the only field that can change after
 * construction.
 */
package com.miretra.android.lwcore.model

import com.miretra.android.lwcommonui.model.Cta1
import java.io.Serializable

data class UserStreakBadgeResponse(
    val isStreakPopup: Boolean,
    val heading: String,
    val message: String,
    val currentBadgeImageURL: String,
    val shareImageURL: String,
    val type: String,
    val currentStreakLevel: Int,
    val cta1: Cta1,
    val cta2: PostJournalResponse.Cta2,
    val streakList: List<Streak>?,
    val streak: ProfileStreak? = null,
    var isManual:Boolean = false
):Serializable
