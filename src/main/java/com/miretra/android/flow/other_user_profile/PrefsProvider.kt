/*
 * Hands out the app-wide SharedPreferences held by AppPrefs as a no-argument function value.
 */
package com.miretra.android.flow.other_user_profile

import android.content.SharedPreferences
import com.miretra.android.data.configs.AppPrefs

internal object PrefsProvider : () -> SharedPreferences {
    override fun invoke(): SharedPreferences {
        return AppPrefs.prefs
    }
}
