package com.miretra.android.appdata

/** A day's activity count under a user's activity node in the realtime database. */
data class WeekActivityDto(var activity: Long? = null)
