package com.miretra.android.utils

import com.miretra.android.lwcore.model.ProfileStreak

/** The profile's streak label shows while the user has a running streak. */
fun shouldShowStreak(streak: ProfileStreak): Boolean = streak.currentStreak > 0
