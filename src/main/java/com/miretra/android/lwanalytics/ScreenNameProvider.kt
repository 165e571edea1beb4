package com.miretra.android.lwanalytics

import analytics.Screen

/** A screen that names itself for analytics (the events it sends carry this name). */
interface ScreenNameProvider {
    fun getScreenName(): Screen
}
