/*
 * Supplies the app's private SharedPreferences file as a no-argument function, so a lazy delegate
 * can open it on first use.
 */
package com.miretra.android.flow.user.ui

import android.content.Context
import android.content.SharedPreferences

import com.miretra.android.MireTraApplication

internal object PreferencesInitializer : () -> SharedPreferences {
    override fun invoke(): SharedPreferences {
        return MireTraApplication.getInstance().getSharedPreferences(
            "miretra_prefs.cnf",
            Context.MODE_PRIVATE
        )
    }
}
