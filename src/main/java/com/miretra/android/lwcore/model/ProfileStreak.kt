/*
 * Profile streak data: current and longest streak, current milestone and its image, next goal, and
 * optional labels and UI settings.
 */
package com.miretra.android.lwcore.model

import kotlinx.serialization.Serializable

/**
 * Implements both kotlinx and Java serialization. Fields with defaults may be absent from the
 * input.
 */
@Serializable
data class ProfileStreak(
    val currentMileStone: Int,
    val currentMileStoneImageUrl: String,
    val currentStreak: Int,
    val nextGoal: Int,
    val currentStreakLabel: String? = null,
    var nextGoalLabel: String? = null,
    val currentStreakOnProfile: String? = null,
    val streakText: String? = null,
    val longestStreak: Int? = null,
    var enableNewStreakUI:Boolean = false,
    var lottieType: Int = 0,
    var currentStreakText : String = ""
): java.io.Serializable
