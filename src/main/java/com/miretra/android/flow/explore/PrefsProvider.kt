/*
 * Singleton supplier that returns AppPrefs.prefs on each call, for code that takes a
 * SharedPreferences provider.
 */
package com.miretra.android.flow.explore

import android.content.SharedPreferences
import com.miretra.android.data.configs.AppPrefs

object PrefsProvider : (() -> SharedPreferences) {
    override fun invoke(): SharedPreferences {
        return AppPrefs.prefs
    }
}
