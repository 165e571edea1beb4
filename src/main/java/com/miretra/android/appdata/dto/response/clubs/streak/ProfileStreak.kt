/*
 * Holds a profile's streak progress as numbers (milestone, current streak, next goal) plus
 * optional display texts that default to null.
 */
package com.miretra.android.appdata.dto.response.clubs.streak

import java.io.Serializable

data class ProfileStreak(
    val currentMileStone: Int,
    val currentMileStoneImageUrl: String,
    val currentStreak: Int,
    val nextGoal: Int,
    val currentStreakLabel: String? = null,
    var nextGoalLabel: String? = null,
    val currentStreakOnProfile: String? = null,
    val streakText: String? = null
) : Serializable
