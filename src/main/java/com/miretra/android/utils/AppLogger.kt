package com.miretra.android.utils

import android.util.Log

/** The app's debug log (tag "MireTra"). */
object AppLogger {
    fun d(message: String) {
        Log.d("MireTra", message)
    }
}
