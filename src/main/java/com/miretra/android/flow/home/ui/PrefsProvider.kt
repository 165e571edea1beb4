/*
 * Each call returns AppPrefs.prefs, through a function that takes no arguments.
 */
package com.miretra.android.flow.home.ui

import android.content.SharedPreferences
import com.miretra.android.data.configs.AppPrefs

// Supplies the app's shared preferences.
internal object PrefsProvider : () -> SharedPreferences {
    override operator fun invoke() = AppPrefs.prefs
}
