/*
 * Single shared provider that returns the app's SharedPreferences from AppPrefs on each call.
 */
package com.miretra.android.flow.user.me

import android.content.SharedPreferences
import com.miretra.android.data.configs.AppPrefs

internal object PrefsProvider : () -> SharedPreferences {
    override fun invoke()= AppPrefs.prefs
}
